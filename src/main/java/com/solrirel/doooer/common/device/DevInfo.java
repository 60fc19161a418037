/*
 * Holds the device details sent when a user registers or logs in, as eight string fields with
 * getters and setters; no code here fills in or checks the values.
 */
package com.solrirel.doooer.common.device;

import java.io.Serializable;

/**
 * The device a user registers or logs in with.
 */
public class DevInfo implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized copies readable while the fields stay
     * compatible; change it only when the layout changes incompatibly.
     */
    private static final long serialVersionUID = -7401871388430285641L;
    private String brand;
    private String devos;
    private String imei;
    private String networkoperator;
    private String product;
    private String sdk;
    private String serial;
    private String simoperator;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevos() {
        return devos;
    }

    public void setDevos(String devos) {
        this.devos = devos;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNetworkoperator() {
        return networkoperator;
    }

    public void setNetworkoperator(String networkoperator) {
        this.networkoperator = networkoperator;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSimoperator() {
        return simoperator;
    }

    public void setSimoperator(String simoperator) {
        this.simoperator = simoperator;
    }
}
