/*
 * Builds multipart request bodies for creating a task or a task evidence. Both paths turn their
 * data into a JSON string and pass it, with the token and a media list, to build. build resolves
 * each media URL to a local file and adds one resource part per file. Any unreadable file makes
 * the result null, so callers must check for null before sending.
 */
package com.solrirel.doooer.action.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.braronia.ify.http.SimpleMultipartEntity;

import org.apache.http.HttpEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建任务/证据的请求体：multipart，文本部分 token 与 data（JSON），随后每个图片一个 resource 文件部分
 */
public class TaskEntityFactory {

	/**
	 * @return null 当有图片文件不可读时
	 */
	public static HttpEntity getTaskCreateHttpEntity(String token, TaskEntity task) {
		SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
		// The resource list is left out of the JSON because its files go as separate parts.
		filter.getExcludes().add("resource");
		return build(token, JSON.toJSONString(task, filter), task.getResource());
	}

	/**
	 * @param cycleId 周期任务的周期，非周期任务为0
	 * @return null 当有图片文件不可读时
	 */
	public static HttpEntity getTaskEvidenceCreateHttpEntity(String token, long taskId, long executersId,
			long cycleId, Address address, String content, List<? extends MediaEntity> medias) {
		JSONObject data = new JSONObject();
		data.put("taskId", taskId);
		data.put("executersId", executersId);
		// A cycleId of 0 or less is omitted from the JSON entirely.
		if (cycleId > 0) {
			data.put("cycleId", cycleId);
		}
		data.put("content", content);
		data.put("address", address);
		return build(token, data.toJSONString(), medias);
	}

	private static HttpEntity build(String token, String data, List<?> medias) {
		List<File> files = new ArrayList<File>();
		if (medias != null) {
			for (Object media : medias) {
				File file = new File(((MediaEntity) media).getUrl().replaceFirst("^file://", ""));
				if (!file.canRead()) {
					return null;
				}
				files.add(file);
			}
		}
		SimpleMultipartEntity entity = new SimpleMultipartEntity();
		entity.addPart("token", token, false);
		// The third argument marks the last part. With no files that is data; with two files it is
		// the resource at i == 1.
		entity.addPart("data", data, files.isEmpty());
		for (int i = 0; i < files.size(); i++) {
			entity.addPart("resource", files.get(i), i == files.size() - 1);
		}
		return entity;
	}
}
