/*
 * Fills a grid with cells that each show an icon over a name, taken from two arrays given by the
 * caller. Cells are recycled, with a ViewHolder stored as each view's tag so the lookups run once
 * per inflated cell.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.hquser.R;

/**
 * Grid of entries, each an icon over its name. drawableIds and names are parallel: cell i shows
 * drawableIds[i] and names[i].
 */
public class HomeGvAdapter extends BaseAdapter {
    private Context context;
    private int[] drawableIds;
    private String[] names;

    public HomeGvAdapter(Context context, int[] drawableIds, String[] names) {
        this.context = context;
        this.drawableIds = drawableIds;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so drawableIds needs at least names.length entries.
        // For example, 8 names need 8 icon ids.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the name string, not the icon id.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The cell takes the parent's layout params but is not attached, because the grid adds
            // the cell itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gv, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both icon and name are set on every bind, so a recycled cell never keeps its previous
        // icon or name.
        holder.icon.setImageResource(drawableIds[position]);
        holder.name.setText(names[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
