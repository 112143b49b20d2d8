/*
 * Pairs an item name with an amount, both strings, so the amount is never parsed or summed here;
 * the fields are declared after their accessors.
 */
package com.cyvevel.panto_cdcm.bean;

public class ItemsBean {
    public String getItem() {
        return Item;
    }

    public void setItem(String item) {
        Item = item;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    private String Item;
    private String Money;

}
