/*
 * Carries a list size and a visibility flag, both set in the constructor and changeable through
 * setters, with no checks on either value.
 */
package com.ralrivel.event;

public class HomeUpdateListSizeEvent {
    public HomeUpdateListSizeEvent(int listSize, boolean isShow) {
        this.listSize = listSize;
        this.isShow = isShow;
    }

    private int listSize;
    private boolean isShow;

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
