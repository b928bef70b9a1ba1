/*
 * Base of the request classes. A subclass supplies buildParams, and execute posts that JSON to a
 * path named after the subclass, then copies the reply into the object by matching member names to
 * the subclass's fields through reflection and gson. The reply's code goes into code, which
 * isSuccess, isTokenInvalid and getErrorMessageId read. Callers construct a request, call execute,
 * then read code and the getters.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseRequest {

	static final String TAG = "Rb";

    /**
     * Starts at 9001, so until a reply with a code arrives, isSuccess is false and the error text
     * is the internal one.
     */
    public int code = 9001;

	public Gson gson = new Gson();

	/**
	 * A null result is posted as an empty object, and any exception thrown here ends as code 9001
	 * in execute.
	 */
	protected abstract JSONObject buildParams() throws Exception;

	/**
	 * POSTs the params as JSON to protocolHost + "/" + the simple class name. The reply's code
	 * sets code, and each other member fills this request's field of the same name through gson.
	 * A network failure gives 9004 and a reply that is no JSON object gives 9003.
	 */
	protected void send(JSONObject param) throws IOException {

		String reply;
		try {
			HttpURLConnection conn = new HttpParamsHelper().openPost(
					GolfHousekeeper.protocolHost + "/" + getClass().getSimpleName());
			OutputStream out = conn.getOutputStream();
			out.write((param == null ? "{}" : param.toString()).getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] bytes = new byte[4096];
			// Reads the whole body in 4096-byte chunks and decodes the UTF-8 only at the end, so a
			// character split across two chunks still decodes correctly.
			for (int n; (n = in.read(bytes)) != -1;) {
				buffer.write(bytes, 0, n);
			}
			in.close();
			conn.disconnect();
			reply = buffer.toString("UTF-8");
		} catch (IOException e) {
			Log.e(TAG, "send failed: " + e.getMessage());
			code = 9004;
			return;
		}

		JsonObject json;
		try {
			json = JsonParser.parseString(reply).getAsJsonObject();
		} catch (RuntimeException e) {
			Log.e(TAG, "reply is no JSON object: " + reply);
			code = 9003;
			return;
		}
		// A member with no matching field is ignored. A member whose name matches a field
		// overwrites it, even a field the subclass set from its own arguments.
		for (Map.Entry<String, JsonElement> member : json.entrySet()) {
			if ("code".equals(member.getKey())) {
				continue;
			}
			Field field = findField(member.getKey());
			if (field != null) {
				try {
					field.setAccessible(true);
					// a raw JSON array field (CoachListRequest2, CoachVideoCommentsRequest) takes the reply's text
					field.set(this, field.getType() == JSONArray.class ? new JSONArray(member.getValue().toString())
							: gsonFor(field.getGenericType()).fromJson(member.getValue(), field.getGenericType()));
				} catch (Exception e) {
					Log.e(TAG, "field " + member.getKey() + " not filled: " + e.getMessage());
					// Fields filled before the failing member keep their new values, and the
					// reply's code is not applied.
					code = 9003;
					return;
				}
			}
		}
		// The code is applied only after every field is filled, and a reply without one leaves the
		// old value, 9001 on a fresh request. A code that is not a number makes getAsInt throw,
		// which execute turns into 9001.
		if (json.has("code")) {
			code = json.get("code").getAsInt();
		}

	}

	/**
	 * gson refuses a class that hides a field of its superclass (entities hide BaseEntity.id and
	 * the like), so the hidden superclass fields of every class the type reaches are left out.
	 */
	private Gson gsonFor(Type type) {
		// Each entry has the form declaringClassName#fieldName. For example, if Sub extends Base
		// and both declare id, the set holds "Base#id" and gson reads only Sub's id.
		final Set<String> hidden = new HashSet<String>();
		collectHidden(type, hidden, new HashSet<Class<?>>());
		return hidden.isEmpty() ? gson : gson.newBuilder().setExclusionStrategies(new ExclusionStrategy() {
			public boolean shouldSkipField(FieldAttributes f) {
				return hidden.contains(f.getDeclaringClass().getName() + "#" + f.getName());
			}

			public boolean shouldSkipClass(Class<?> c) {
				return false;
			}
		}).create();
	}

	/**
	 * Recurses into type arguments, array components and every field type. The seen set stops
	 * cycles and repeat visits, and primitive and java-prefixed classes are not inspected.
	 */
	private static void collectHidden(Type type, Set<String> hidden, Set<Class<?>> seen) {
		if (type instanceof ParameterizedType) {
			collectHidden(((ParameterizedType) type).getRawType(), hidden, seen);
			for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
				collectHidden(arg, hidden, seen);
			}
		} else if (type instanceof GenericArrayType) {
			collectHidden(((GenericArrayType) type).getGenericComponentType(), hidden, seen);
		} else if (type instanceof Class && ((Class<?>) type).isArray()) {
			collectHidden(((Class<?>) type).getComponentType(), hidden, seen);
		} else if (type instanceof Class && !((Class<?>) type).isPrimitive()
				&& !((Class<?>) type).getName().startsWith("java") && seen.add((Class<?>) type)) {
			Set<String> names = new HashSet<String>();
			// Walks from the class upward, so the first name recorded is the subclass's, and a
			// later field with that name in a superclass is the hidden one.
			for (Class<?> c = (Class<?>) type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
						continue;
					}
					if (!names.add(f.getName())) {
						hidden.add(c.getName() + "#" + f.getName());
					}
					collectHidden(f.getGenericType(), hidden, seen);
				}
			}
		}
	}

	/**
	 * The request's own non-static, non-final field of that name, from its class up to (not
	 * including) BaseRequest; null if there is none.
	 */
	private Field findField(String name) {
		// Stops before BaseRequest, so code and gson can never be set from a reply.
		for (Class<?> c = getClass(); c != BaseRequest.class; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				int modifiers = field.getModifiers();
				// The nearest declaration wins, and a static or final match gives null without
				// searching the superclasses.
				return Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) ? null : field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	/**
	 * Server codes 401 to 410 and 500 and the local codes 9001, 9003 and 9004 have their own
	 * texts. Anything else, 200 included, gets the unknown-error text.
	 */
	public int getErrorMessageId() {
		switch (code) {
		case 401:
			return R.string.error_msg_user_exist;

		case 402:
			return R.string.error_msg_mobile_verify_code;

		case 403:
			return R.string.error_msg_mobile_pwd;

		case 404:
			return R.string.error_msg_token_invalid;

		case 405:
			return R.string.error_msg_repeat_order;

		case 406:
			return R.string.error_msg_repeat_comment;

		case 407:
			return R.string.error_msg_site_not_exist;
			
		case 408:
			return R.string.error_msg_order_delete;
			
		case 409:
			return R.string.error_msg_old_pwd_fail;

	    case 410:
		return R.string.error_msg_order_not_exist;	
			
		case 500:
			return R.string.error_msg_server;

		case 9001:
			return R.string.error_msg_inner;

		case 9003:
			return R.string.error_msg_parse_json;

		case 9004:
			return R.string.error_msg_net_fail;

		default:
			return R.string.error_msg_unknown;
		}
	}

	/**
	 * Runs the call synchronously and catches every exception, leaving code at 9001, so callers
	 * check code instead of catching.
	 */
	public void execute() {
		try {
			JSONObject params = null;

			try {
				params = buildParams();
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), "getParams error!");
				throw e;
			}

			send(params);

		} catch (Exception e) {
			code = 9001;
			Log.e(getClass().getSimpleName(),
					"Action failed: " + e.getMessage(), e);

		}
	}

	public boolean isTokenInvalid() {
		return 404 == code;
	}

	public boolean isSuccess() {
		return 200 == code;
	}
	
}
