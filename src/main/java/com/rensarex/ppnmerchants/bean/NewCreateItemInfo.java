/*
 * Holds one type entry as five text fields (id, name, pic, jiesao and types) with plain getters
 * and setters. Nothing is parsed or checked here, types is a single String rather than a list, and
 * every field is null until set.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One activity type of Yingye.activetype.
 */
public class NewCreateItemInfo {
    private String id;
    private String name;
    private String pic;
    private String jiesao;
    private String types;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJiesao() {
        return jiesao;
    }

    public void setJiesao(String jiesao) {
        this.jiesao = jiesao;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
