/*
 * Feeds a RecyclerView with recommended departments, one OutpatientSourceBean per row. setData
 * swaps in a new list and redraws all rows; before it is called, or after it is given null, the
 * adapter reports zero items. Each DepartViewHolder fills its views from its bean. A tap on to_sub
 * passes the row's current position and bean to the OnItemClickListener given at construction.
 */
package com.torrivio.hquser.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OutpatientSourceBean;
import com.torrivio.hquser.view.listener.OnItemClickListener;

import java.util.List;

/**
 * Description: 预约推荐科室适配器
 *
 */
public class RecommendDepartListAdapter extends RecyclerView.Adapter<RecommendDepartListAdapter.DepartViewHolder> {

    /**
     * May be null; taps are then ignored.
     */
    OnItemClickListener<OutpatientSourceBean> mListener;
    /**
     * Held by reference rather than copied, so changes made to the list elsewhere appear only
     * after another setData or notify call.
     */
    List<OutpatientSourceBean> mData;

    public RecommendDepartListAdapter(OnItemClickListener<OutpatientSourceBean> listener) {
        mListener = listener;
    }

    public void setData(List<OutpatientSourceBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public DepartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false applies the parent's layout parameters
        // while leaving attachment to the RecyclerView.
        return new DepartViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recommend_depart, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DepartViewHolder holder, int position) {
        holder.setData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (null == mData) {
            return 0;
        }
        return mData.size();
    }

    class DepartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_depart_position)
        TextView mRecommendPosition;
        @BindView(R.id.source_total)
        TextView mTotalSource;
        @BindView(R.id.source_left)
        TextView mLeftSource;
        @BindView(R.id.department_address)
        TextView mDepartmentAddress;
        @BindView(R.id.department_name)
        TextView mDepartmentName;
        @BindView(R.id.department_logo)
        ImageView mDepartmentLogo;

        public DepartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position, OutpatientSourceBean bean) {
            // Positions are shown 1-based with a leading space: position 0 fills the
            // recommend_depart string with " 1".
            mRecommendPosition.setText(mRecommendPosition.getContext().getString(R.string.recommend_depart, " " + (position+1)));
            // An empty or null source count is shown as "0".
            if (TextUtils.isEmpty(bean.source)) {
                mTotalSource.setText(mTotalSource.getContext().getString(R.string.total_source, "0"));
            } else {
                mTotalSource.setText(mTotalSource.getContext().getString(R.string.total_source, bean.source));
            }
            // A missing left count reads "0" in grey, while any given count, even "0", is shown in
            // red.
            if (TextUtils.isEmpty(bean.left_source)) {
                mLeftSource.setText("0");
                mLeftSource.setTextColor(ContextCompat.getColor(mRecommendPosition.getContext(), R.color.tx_color_grey_b2b2b2));
            } else {
                mLeftSource.setText(bean.left_source);
                mLeftSource.setTextColor(ContextCompat.getColor(mRecommendPosition.getContext(), R.color.tx_color_red_fb6e52));
            }
            // Address and name are set on every bind so that a recycled row never keeps an earlier
            // row's text.
            mDepartmentAddress.setText(bean.department_address);
            mDepartmentName.setText(bean.department_name);
        }

        @OnClick(R.id.to_sub)
        public void onClick() {
            if (null != mListener) {
                // The position is read at click time, so it follows inserts and moves made since
                // binding. It is unknown (NO_POSITION) between a data change and the next layout,
                // and such a tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }
}
