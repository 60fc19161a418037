/*
 * Groups contacts under the first pinyin letter of their nickname and orders both the groups and
 * the contacts inside each group. It also converts user data between the server UserInfo form and
 * the local UserParams form, filters push messages by type, and reads device details from a JSON
 * string. groupAndSortContactEntities chains groupContactEntities, sortGroupByKey and
 * sortContactEntities in that order. The other helpers stand alone and share no state.
 */
package com.solrirel.doooer.common;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.common.constant.Constants.UserState.AuthState;
import com.solrirel.doooer.common.constant.Constants.UserState.PublicState;
import com.solrirel.doooer.common.device.DevInfo;
import com.solrirel.doooer.model.entity.CycleTaskA;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.helper.push.model.PushType;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

public class ContactHelper {

    /**
     * The result is never null: for null or empty input it is an empty list.
     */
    public static List<Entry<String , List<Contact>>> groupAndSortContactEntities(Collection<Contact> contacts) {

        Map<String, List<Contact>> mapContacts = groupContactEntities(contacts);

        List<Entry<String , List<Contact>>> listContacts = sortGroupByKey(mapContacts);

        // Each group list is sorted in place, and these are the same lists the grouping map holds,
        // so the returned entries see the sorted order.
        for (Entry<String , List<Contact>> entry : listContacts) {

            sortContactEntities(entry.getValue());
        }

        return listContacts;
    }

    public static Map<String,List<Contact>> groupContactEntities(Collection<Contact> contacts){

        // A new map is returned on every call, empty when contacts is null or empty.
        Map<String,List<Contact>> mapContacts = new HashMap<String, List<Contact>>();

        if (contacts != null && contacts.size() != 0) {

            for (Contact contact : contacts) {

                // Pinyin is upper-cased with the device locale before its first letter is checked.
                String pinyin = TextUtils.convertToPinyin(contact.getNickname()).toUpperCase(Locale.getDefault());
                // Any nickname whose pinyin does not start with a letter A to Z, including an
                // empty one, goes under "#". For example, pinyin "li" becomes "LI" and key "L",
                // while "3d" stays under "#".
                String initial = "#";

                if (pinyin.length() > 0) {

                    char c = pinyin.charAt(0);
                    if (c >= 'A' && c <= 'Z') {

                        initial = pinyin.substring(0, 1);
                    }
                }

                // A group list is created the first time an initial is seen, so contacts sharing
                // an initial end up in one list, in input order before sorting.
                List<Contact> group = mapContacts.get(initial);
                if (group == null) {

                    group = new ArrayList<Contact>();
                    mapContacts.put(initial , group);
                }
                group.add(contact);
            }
        }
        return mapContacts;
    }

    public static List<Entry<String , List<Contact>>> sortGroupByKey(Map<String , List<Contact>> mapContacts) {

        // A null map gives null; otherwise the entries are copied into a new list, so sorting
        // leaves the map untouched.
        List<Entry<String , List<Contact>>> listContacts = null;
        if (mapContacts != null) {

            listContacts = new ArrayList<Map.Entry<String,List<Contact>>>(mapContacts.entrySet());

            // Keys compare as plain strings, so "#" sorts before "A".
            Collections.sort(listContacts, new GroupKeyComparator());
        }

        return listContacts;
    }

    public static List<Contact> sortContactEntities(List<Contact> contacts){

        if (contacts != null) {

            // Sorts the given list in place and returns that same list, or null when given null.
            Collections.sort(contacts, new ContactNameComparator());
        }

        return contacts;
    }

    /**
     * Null input gives null. The pay config is read without a null check, so the UserInfo must
     * carry one.
     */
    public static UserParams convertToUserParams(UserInfo pojo) {

        UserParams userParams = null;

        if (pojo != null) {

            userParams = new UserParams();
            userParams.account = pojo.getAccount();
            userParams.userId = pojo.getUserId();
            userParams.nickname = pojo.getNickname();
            userParams.phoneNumber = pojo.getPhonenumber();
            userParams.loginName = pojo.getLoginName();
            // The password is never taken from the server object.
            userParams.password = "";//密码
            userParams.easeId = pojo.getEaseId();
            userParams.easePwd = pojo.getEasePwd();
            userParams.avatar = pojo.getAvatar();
            userParams.email = pojo.getEmail();
            // Numeric server flags are turned into booleans through AuthState and PublicState.
            userParams.auth = AuthState.isAuth(pojo.getIsAuth());
            userParams.publicAble = PublicState.isPublic(pojo.getIsPublic());
            userParams.payState = pojo.getPayConfigDto().getPayState();
            userParams.configState = pojo.getPayConfigDto().getConfigState();
            userParams.lastLoginTime = pojo.getLastLoginTime();
            // A missing max amount is stored as "-1"; otherwise its plain string form is kept.
            if (null == pojo.getPayConfigDto().getMax_amount()){
                userParams.maxAmount = "-1";
            }else{
                userParams.maxAmount = pojo.getPayConfigDto().getMax_amount().toPlainString();
            }
            UserExtend extend = pojo.getUserExtend();
            // Without a UserExtend, birthday and sex keep the values a new UserParams starts with,
            // and a null birthday likewise leaves birthday unchanged.
            if (extend != null) {

                Long birthday = extend.getBirthday();
                if (birthday != null) {

                    userParams.birthday = birthday;
                }
                userParams.sex = extend.getSex();
            }
        }
        return userParams;
    }

    /**
     * Null input gives null. Only id, avatar, email, the auth and public flags (as 1 or 0),
     * nickname, birthday and sex are carried back. Account, login name, phone and pay fields are
     * not set.
     */
    public static UserInfo convertToUserEntity(UserParams pojo){

        UserInfo userInfo = null;

        if (pojo != null) {

            userInfo = new UserInfo();

            userInfo.setUserId(pojo.userId);
            userInfo.setAvatar(pojo.avatar);
            userInfo.setEmail(pojo.email);
            userInfo.setIsAuth(pojo.auth ? 1 : 0);
            userInfo.setIsPublic(pojo.publicAble ? 1 : 0);
            userInfo.setNickname(pojo.nickname);

            // A UserExtend is always attached, even when birthday and sex were never set.
            UserExtend extend = new UserExtend();
            extend.setBirthday(pojo.birthday);
            extend.setSex(pojo.sex);
            userInfo.setUserExtend(extend);
        }

        return userInfo;
    }

    /**
     * Always returns a new list. It is empty for a null source and a copy of the whole source when
     * no types are given. Otherwise it holds only messages whose type is among the requested ones,
     * in source order.
     */
    public static List<PushMessage> pickPushEntitiesByPushType(List<PushMessage> listSrc,
                                                              PushType... pushTypeToPick) {

        List<PushMessage> listPick = new ArrayList<PushMessage>();
        if (listSrc != null) {

            if (pushTypeToPick != null && pushTypeToPick.length != 0) {

                List<PushType> listTypes = Arrays.asList(pushTypeToPick);

                for (PushMessage pushEntity : listSrc) {

                    // Each message's stored type is turned into a PushType through valueOf before
                    // the membership check.
                    if (listTypes.contains(PushType.valueOf(pushEntity.getPushType()))) {

                        listPick.add(pushEntity);
                    }
                }

            }else {

                listPick.addAll(listSrc);
            }
        }

        return listPick;
    }

    /**
     * A task counts as cyclic when it is non-null and carries cycle info; the overload below
     * applies the same rule to EvidenceDetailEntity.
     */
    public static boolean isCycleTask(CycleTaskA task){

        return task != null && task.getCycleInfo() != null;
    }

    public static boolean isCycleTask(EvidenceDetailEntity task){

        return task != null && task.getCycleInfo() != null;
    }

    public static DevInfo getDevInfoPojo(Context context) {

        // Device details arrive as one JSON string and are copied field by field. A missing key
        // leaves its field null, and the JSON key "os" fills devos.
        JSONObject jsonObject = JSONObject.parseObject(DevUtils.getDevInfos(context));

        DevInfo devInfo = new DevInfo();
        devInfo.setBrand(jsonObject.getString("brand"));
        devInfo.setDevos(jsonObject.getString("os"));
        devInfo.setImei(jsonObject.getString("imei"));
        devInfo.setNetworkoperator(jsonObject.getString("networkoperator"));
        devInfo.setProduct(jsonObject.getString("product"));
        devInfo.setSdk(jsonObject.getString("sdk"));
        devInfo.setSerial(jsonObject.getString("serial"));
        devInfo.setSimoperator(jsonObject.getString("simoperator"));
        return devInfo;
    }
}
