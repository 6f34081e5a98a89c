package com.jalrinor.fire.compass.bean;

/**
 * One compass of the catalogue. image is a drawable name for the bundled ones and Base64 image
 * data for the user's own (custom); the "新建" entry (id 0) is the add action. fastjson fills it
 * from compass.json through the no-argument constructor and setters.
 */
public class CpItem {
    private int id;
    private String name;
    private String image;
    private boolean custom;

    public CpItem() {
    }

    public CpItem(int id, String name, String image, boolean custom) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.custom = custom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * The image is left out: for custom compasses it is a whole Base64 picture.
     */
    @Override
    public String toString() {
        return "CpItem{id=" + id + ", name='" + name + "', custom=" + custom + '}';
    }
}
