/*
 * Pairs a money amount with a times count and adds a check flag that starts false; the constructor
 * sets the two numbers, and setters can change all three later.
 */
package com.selvavik.app.entity;

public class AddTimesBean {
    int money = 0;//标记钱数
    int times = 0;//标记次数
    /**
     * The constructor never sets this, so it stays false until setCheck is called.
     */
    boolean isCheck = false;


    public AddTimesBean(int money, int times) {
        this.money = money;
        this.times = times;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getMoney() {
        return money;
    }

    public int getTimes() {
        return times;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
