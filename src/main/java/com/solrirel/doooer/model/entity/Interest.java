package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A node of the interest tree (/api/interest/show): a first level interest holds its second level
 * interests, which hold their third level ones.
 */
public class Interest implements Serializable {

    private static final long serialVersionUID = -4768575362810192088L;
    private String typeName;
    private ArrayList<Interest> secondinterests;
    private ArrayList<Interest> thirdinterests;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ArrayList<Interest> getSecondinterests() {
        return secondinterests;
    }

    public void setSecondinterests(ArrayList<Interest> secondinterests) {
        this.secondinterests = secondinterests;
    }

    public ArrayList<Interest> getThirdinterests() {
        return thirdinterests;
    }

    public void setThirdinterests(ArrayList<Interest> thirdinterests) {
        this.thirdinterests = thirdinterests;
    }
}
