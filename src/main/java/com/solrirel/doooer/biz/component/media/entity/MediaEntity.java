package com.solrirel.doooer.biz.component.media.entity;

import java.io.Serializable;

/**
 * A picture: a local file or a server resource of a task, an evidence or a chat; url locates it
 * (a path, an http url or "drawable://id"). time, place and accuracy are where it was taken, targetType
 * a {@link com.solrirel.doooer.biz.common.type.MediaTargetType} value, passedHashCheck whether its file
 * is unchanged since it was taken.
 */
public class MediaEntity implements Serializable {

    private static final long serialVersionUID = 396747672405569404L;
    private String url;
    private String thumbnailsUrl;
    private long size;
    private Long time;
    private Double latitude;
    private Double longitude;
    private String accuracy;
    private String address;
    private Integer targetType;
    private boolean passedHashCheck;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public boolean isPassedHashCheck() {
        return passedHashCheck;
    }

    public void setPassedHashCheck(boolean passedHashCheck) {
        this.passedHashCheck = passedHashCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntity)) {
            return false;
        }
        MediaEntity other = (MediaEntity) o;
        return url == null ? other.url == null : url.equals(other.url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
