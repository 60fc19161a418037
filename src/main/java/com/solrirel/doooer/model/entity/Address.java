package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A place: province, city and area, of a user or of an evidence.
 */
public class Address implements Serializable {

    private static final long serialVersionUID = 1630936901915595763L;
    private String province;
    private String city;
    private String aera;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAera() {
        return aera;
    }

    public void setAera(String aera) {
        this.aera = aera;
    }

    /**
     * @return the place as it is shown: province, city and area, the missing parts left out
     */
    public String fetchDetailAddress() {
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            builder.append(province);
        }
        if (city != null) {
            builder.append(city);
        }
        if (aera != null) {
            builder.append(aera);
        }
        return builder.toString();
    }
}
