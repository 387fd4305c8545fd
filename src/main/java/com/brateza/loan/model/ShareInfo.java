package com.brateza.loan.model;

/**
 * Holds an image reference with a URL, a name and an integer id. Order.addImage collects these.
 */
public class ShareInfo {
    String url;
    String name;
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
