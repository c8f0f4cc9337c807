package com.brareto.shehenaclient.Models;

/**
 * One drawer row: its text, its icon's resource id and an optional badge number.
 */
public class MenuModel {
    private String name;
    private int image_id;
    private String number;

    public MenuModel(String name, int image_id, String number) {
        this.name = name;
        this.image_id = image_id;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getNumber() {
        return number;
    }
}
