/*
 * Holds one shared set of support, collect and comment totals, the two support states and a
 * position value, so separate callers read and update the same counters. The single instance is
 * created on the first getInstance call and kept in a static field from then on. Values change
 * only through the setters and increaseCommentTotalByOne.
 */
package com.solrirel.doooer.common;

public class SupportCounter {

    private static SupportCounter instance;

    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private int mentalSupportState;
    private int moneySupportState;
    private int supportTotal;
    private int collectTotal;
    private int commentTotal;

    private SupportCounter() {

    }

    public static SupportCounter getInstance() {

        // The instance is made lazily on the first call, and every later call returns that same
        // object.
        if (instance == null) {

            instance = new SupportCounter();
        }

        return instance;
    }

    public int getPosition() {

        return position;
    }

    public void setPosition(int position) {

        this.position = position;
    }

    public int getMentalSupportState() {
        return mentalSupportState;
    }

    public void setMentalSupportState(int mentalSupportState) {
        this.mentalSupportState = mentalSupportState;
    }

    public int getMoneySupportState() {
        return moneySupportState;
    }

    public void setMoneySupportState(int moneySupportState) {
        this.moneySupportState = moneySupportState;
    }

    public int getSupportTotal() {
        return supportTotal;
    }

    public void setSupportTotal(int supportTotal) {
        this.supportTotal = supportTotal;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void increaseCommentTotalByOne() {
        // Adds exactly one to the stored total; the other totals change only when they are set.
        this.commentTotal++;
    }
}
