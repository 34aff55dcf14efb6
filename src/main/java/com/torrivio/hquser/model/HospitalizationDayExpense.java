/*
 * One day's inpatient expenses: the date, the day's total and its item lines, each holding name,
 * spec, price, count and amount as strings.
 */
package com.torrivio.hquser.model;

import java.util.List;

/**
 * 住院日费用
 */
public class HospitalizationDayExpense {
    // 费用日期
    public String fee_date;
    // 当日合计
    public String totle_amt;
    // 当日费用明细
    public List<Item> list;

    /**
     * 一项费用
     */
    public static class Item {
        public String item_name;
        public String item_spec;
        public String item_price;
        public String item_num;
        public String item_amount;
    }
}
