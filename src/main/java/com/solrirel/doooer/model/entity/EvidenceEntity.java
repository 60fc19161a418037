/*
 * Holds one evidence entry as a bean that is both Serializable and Parcelable: creation time,
 * cycle ordinal, role code, text, witness, executer, address and a list of media resources. The
 * Parcelable side writes no fields one by one; writeToParcel puts the whole object in as a single
 * Serializable and CREATOR reads it back and casts it. Every nested object must therefore be
 * Serializable as well.
 */
package com.solrirel.doooer.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A piece of evidence: text, photos and place (/api/evidence/show, /api/evidence/create).
 * It goes into a Parcel as its serialized form.
 */
public class EvidenceEntity implements Serializable, Parcelable {

    private static final long serialVersionUID = 3612001968059131072L;
    private Long createTime;
    private Integer severalCycle;
    private Integer taskRole;
    private String taskWitnessContent;
    private UserInfo witness;
    private Executer executer;
    private Address addInfo;
    private ArrayList<MediaEntity> resource;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getSeveralCycle() {
        return severalCycle;
    }

    public void setSeveralCycle(Integer severalCycle) {
        this.severalCycle = severalCycle;
    }

    public Integer getTaskRole() {
        return taskRole;
    }

    public void setTaskRole(Integer taskRole) {
        this.taskRole = taskRole;
    }

    public String getTaskWitnessContent() {
        return taskWitnessContent;
    }

    public void setTaskWitnessContent(String taskWitnessContent) {
        this.taskWitnessContent = taskWitnessContent;
    }

    public UserInfo getWitness() {
        return witness;
    }

    public void setWitness(UserInfo witness) {
        this.witness = witness;
    }

    public Executer getExecuter() {
        return executer;
    }

    public void setExecuter(Executer executer) {
        this.executer = executer;
    }

    public Address getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(Address addInfo) {
        this.addInfo = addInfo;
    }

    public ArrayList<MediaEntity> getResource() {
        return resource;
    }

    public void setResource(ArrayList<MediaEntity> resource) {
        this.resource = resource;
    }

    /**
     * Static CREATOR that Parcelable requires; it mirrors writeToParcel by reading one
     * Serializable and casting it, so both sides must keep handling the object as a single value.
     */
    public static final Parcelable.Creator<EvidenceEntity> CREATOR = new Parcelable.Creator<EvidenceEntity>() {
        @Override
        public EvidenceEntity createFromParcel(Parcel source) {
            // Deserialization builds a new copy here, not the same instance that was written.
            return (EvidenceEntity) source.readSerializable();
        }

        @Override
        public EvidenceEntity[] newArray(int size) {
            return new EvidenceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores flags; because the whole object goes through Java serialization, adding a field
        // needs no change here.
        dest.writeSerializable(this);
    }
}
