/*
 * Passes JSON text through a ResponseResult into the model entities. The checks cover nested
 * objects, lists, decimals and numeric codes, each of which must land in the right getter. Other
 * tests pin down enum lookup by code, ContactTag matching by tag id, and whether
 * TaskEntity.addAllResource replaces or appends. No test runner is declared, so this runs as plain
 * JUnit.
 */
package com.solrirel.doooer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.common.type.VersionLevel;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.UserInfo;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class ModelJsonTest {

    /**
     * Puts the given text in a ResponseResult with code 10000. getEntity and getEntities then
     * decode that data string into the class they are given.
     */
    private static ResponseResult response(String data) {
        ResponseResult result = new ResponseResult();
        result.setCode(10000);
        result.setData(data);
        return result;
    }

    @Test
    public void taskListDataDecodesIntoTaskItems() {
        // A single task fills every nested section: base info with its rules, creator and
        // resources, then executers, supervisors, cycle and receive counts.
        List<TaskItem> tasks = response("[{\"taskBaseInfo\":{\"taskId\":12,\"title\":\"run\",\"onceAmount\":2.50,"
                + "\"taskRules\":[{\"severalRule\":1,\"content\":\"5 km\"}],\"userInfo\":{\"userId\":3,\"avatar\":\"a.png\"},"
                + "\"taskResource\":[{\"url\":\"http://h/p.jpg\"}]},"
                + "\"taskExecutorInfo\":{\"executers\":[{\"executersId\":7,\"userId\":3,\"type\":1}]},"
                + "\"taskSupervisorsInfo\":{\"supervisors\":[{\"type\":2,\"nickname\":\"Li\"}]},"
                + "\"taskCycleInfo\":{\"severalCycle\":2,\"cycleInterval\":\"1,3\"},"
                + "\"taskReceiveInfo\":{\"numberTotal\":5,\"surplusTotal\":4}}]").getEntities(TaskItem.class);
        TaskItem task = tasks.get(0);
        assertEquals(Long.valueOf(12), task.getTaskBaseInfo().getTaskId());
        // compareTo is used rather than equals, because BigDecimal equals also compares scale, and
        // 2.50 from the JSON has scale 2 while 2.5 has scale 1.
        assertEquals(0, new BigDecimal("2.5").compareTo(task.getTaskBaseInfo().getOnceAmount()));
        assertEquals("5 km", task.getTaskBaseInfo().getTaskRules().get(0).getContent());
        assertEquals(3, task.getTaskBaseInfo().getUserInfo().getUserId());
        assertEquals("http://h/p.jpg", task.getTaskBaseInfo().getTaskResource().get(0).getUrl());
        Executer executer = task.getTaskExecutorInfo().getExecuters().get(0);
        assertEquals(7, executer.getExecutersId());
        assertEquals("Li", task.getTaskSupervisorsInfo().getSupervisors().get(0).getNickname());
        assertEquals(Integer.valueOf(2), task.getTaskCycleInfo().getSeveralCycle());
        assertEquals(Integer.valueOf(4), task.getTaskReceiveInfo().getSurplusTotal());
    }

    @Test
    public void loginDataDecodesIntoUserInfo() {
        // The key max_amount maps to getMax_amount, and birthday 86400000 (one day in
        // milliseconds) comes back as a Long.
        UserInfo user = response("{\"userId\":9,\"account\":\"13800000000\",\"isAuth\":1,"
                + "\"payConfigDto\":{\"payState\":1,\"configState\":2,\"max_amount\":200},"
                + "\"userConfig\":{\"pushable\":2,\"picDown\":2},\"userExtend\":{\"sex\":1,\"birthday\":86400000},"
                + "\"address\":{\"province\":\"广东省\",\"city\":\"深圳市\",\"aera\":\"南山区\"}}").getEntity(UserInfo.class);
        assertEquals(9, user.getUserId());
        assertEquals(Integer.valueOf(1), user.getIsAuth());
        assertEquals("200", user.getPayConfigDto().getMax_amount().toPlainString());
        assertEquals(2, user.getUserConfig().getPicDown());
        assertEquals(Long.valueOf(86400000L), user.getUserExtend().getBirthday());
        // fetchDetailAddress joins province, city and area with no separator between them.
        assertEquals("广东省深圳市南山区", user.getAddress().fetchDetailAddress());
    }

    @Test
    public void codesMapToTheirConstants() {
        // VersionLevel.valueOf(int) maps 2 to YesMust and 0 to No.
        AppUpdateInfo update = response("{\"versionlevel\":2}").getEntity(AppUpdateInfo.class);
        assertSame(VersionLevel.YesMust, VersionLevel.valueOf(update.getVersionlevel()));
        assertSame(VersionLevel.No, VersionLevel.valueOf(0));
        // Every RoleType must come back through its int value, so two constants sharing a value
        // would fail here.
        for (ContactTag.RoleType type : ContactTag.RoleType.values()) {
            ContactTag tag = new ContactTag();
            tag.setType(type.value()); // as ContactDatabase reads it back
            assertSame(type, tag.getType());
        }
    }

    @Test
    public void contactTagsMatchById() {
        // Two separate tag objects that share only id 5, so belongTag and removeContactTag must
        // match by id, not by reference.
        ContactTag stored = new ContactTag();
        stored.setTagId(5);
        ContactTag picked = new ContactTag();
        picked.setTagId(5);
        Contact contact = new Contact();
        contact.setContactTagEntity(new java.util.ArrayList<ContactTag>(Arrays.asList(stored)));
        assertTrue(contact.belongTag(picked));
        // Removing the picked copy takes out the stored object.
        contact.removeContactTag(picked);
        assertFalse(contact.belongTag(stored));
    }

    @Test
    public void pickedPhotosReplaceTheTaskResources() {
        TaskEntity task = new TaskEntity();
        // true replaces the list and false appends: a,b then c gives a,b,c, and replacing with b
        // leaves only b.
        task.addAllResource(Arrays.asList("a", "b"), true);
        task.addAllResource(Arrays.asList("c"), false);
        assertEquals(Arrays.asList("a", "b", "c"), task.getResource());
        task.addAllResource(Arrays.asList("b"), true);
        assertEquals(Arrays.asList("b"), task.getResource());
    }
}
