// Stand-in for the B4A runtime's JSONParser and JSONGenerator, on top of org.json: objects become insertion-ordered Maps and arrays become Lists.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /** The next value as org.json reads it (JSONObject, JSONArray, String, number, ...): its caller tests those types. */
    public Object NextValue() throws JSONException {
        return tokener.nextValue();
    }

    public Map NextObject() throws JSONException {
        Object value = tokener.nextValue();
        if (!(value instanceof JSONObject))
            throw new JSONException("Expected a JSON object, found: " + value);
        return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), fromJson(value));
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            java.util.Map<Object, Object> map = new Map.MyMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            java.util.List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++)
                list.add(fromJson(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static class JSONGenerator {
        private JSONObject object;

        public void Initialize(Map map) throws JSONException {
            object = (JSONObject) toJson(map.getObject());
        }

        public String ToString() {
            return object.toString();
        }

        public String ToPrettyString(int indent) throws JSONException {
            return object.toString(indent);
        }

        private static Object toJson(Object value) throws JSONException {
            if (value instanceof AbsObjectWrapper)
                value = ((AbsObjectWrapper<?>) value).getObjectOrNull();
            if (value instanceof java.util.Map) {
                JSONObject object = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) value).entrySet())
                    object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return object;
            }
            if (value instanceof java.util.List) {
                JSONArray array = new JSONArray();
                for (Object item : (java.util.List<?>) value)
                    array.put(toJson(item));
                return array;
            }
            return value == null ? JSONObject.NULL : value;
        }
    }
}
