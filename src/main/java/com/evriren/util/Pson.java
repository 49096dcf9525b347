/*
 * Converts Java objects to org.json values and parses JSON strings back into objects by
 * reflection, through one shared instance. Serialization goes from objectToJson into the recursive
 * ObjectToString, which walks lists, arrays, maps, dates and plain objects, with jsonPutMap
 * feeding map entries back into it. Parsing goes through jsonToObject, which handles arrays and
 * dates itself and, for other classes, fills declared fields, handing array fields to
 * analyticArray and List or Map fields to analyticInterface; both call jsonToObject again for
 * non-basic elements. The two toBasicData overloads decide whether a value or class is passed
 * through unchanged instead of recursing, and the date pattern set by setPattern is used in both
 * directions.
 */
package com.evriren.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义Json数据转对象或集合
 */
public class Pson {
    /**
     * Because the constructor is private, every caller shares this one instance and therefore also
     * shares the date pattern.
     */
    public static final Pson pson = new Pson();
    /**
     * Default SimpleDateFormat pattern for both formatting and parsing Date values; a new
     * formatter is built from the current pattern on each conversion.
     */
    private String pattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * 设置时间类型转换格式
     *
     * @param pattern
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }


    private Pson(){}

    public static Pson Instance(){
        return pson;
    }
    /**
     * Returns a JSONArray for lists and arrays, a JSONObject for maps and plain objects, a String
     * for dates and null for null input; the filter names limit which fields or map keys are
     * written, at every level of nesting.
     */
    public Object objectToJson(Object object,String... filterName){
        return ObjectToString(object,filterName);
    }

    /**
     * 对象转JSON类型字符串
     * @param object
     * @param filterName
     * @return
     */
    private Object ObjectToString(Object object,String... filterName){
        Object json = null;
        if (object == null){
            json = null;
        }else if (object instanceof List<?>){//list/set
            List<?> list = (List<?>)object;
            JSONArray jsonArray = new JSONArray();
            json = jsonArray;
            if (list.size()==0){
                return jsonArray;
            }
            // Only the first element decides how the whole list is written: if it is a String,
            // boxed number, Boolean or Character every element is put as is, otherwise every
            // element is converted recursively.
            Object o = list.get(0);
            if (toBasicData(o)){
                for (Object obj:list){
                    jsonArray.put(obj);
                }
            }else{
                for (Object obj:list){
                    jsonArray.put(ObjectToString(obj,filterName));
                }
            }
        }else if(object.getClass().isArray()){//数组
            // Copying through reflection makes primitive arrays work too, each element being
            // boxed, e.g. int[]{1,2} gives Integer 1 and 2 and then the JSON array [1,2].
            Object[] objects = new Object[Array.getLength(object)];
            for (int i = 0; i < objects.length; i++) {
                objects[i] = Array.get(object, i);
            }
            JSONArray jsonArray = new JSONArray();
            json = jsonArray;
            if (objects.length==0){
                return jsonArray;
            }
            if (toBasicData(objects[0])){
                for (Object modelObject:objects){
                    jsonArray.put(modelObject);
                }
            }else{
                for (Object modelObject:objects){
                    jsonArray.put(ObjectToString(modelObject,filterName));
                }
            }
        }else if (object instanceof Map<?,?>){
            Map<String,?> map = (Map<String, ?>) object;
            Set<?> set = ((Map<?, ?>) object).entrySet();
            JSONObject jsonObject = new JSONObject();
            json = jsonObject;
            // With filter names exactly those keys are looked up; a key absent from the map yields
            // null, ObjectToString returns null for it, and putting null removes the name, so that
            // key is left out.
            if (filterName.length!=0){
                for (String key:filterName){
                    jsonPutMap(jsonObject,key,map.get(key),filterName);
                }
            }else{
                for (Object o:set){
                    if (o instanceof Map.Entry<?,?>){
                        Map.Entry<?,?> mapO = (Map.Entry<?,?>)o;
                        // Keys of any type are written through String.valueOf, so an Integer key 5
                        // becomes the name "5".
                        jsonPutMap(jsonObject,String.valueOf(mapO.getKey()),mapO.getValue(),filterName);
                    }
                }
            }
        }else if(object instanceof Date){//时间类型
            // With the default pattern a Date becomes a string in the form yyyy-MM-dd HH:mm:ss.
            SimpleDateFormat sd = new SimpleDateFormat(this.pattern);
            json = sd.format((Date)object);
        }else {
            JSONObject jsonObject = new JSONObject();
            json = jsonObject;
            // Only fields declared on the runtime class itself are read, both with and without
            // filters; inherited fields are not written.
            Class<?> clas = object.getClass();
            Field[] fields;
            //是否已过滤字段
            if (filterName==null || filterName.length==0){
                //所有成员变量
                fields = clas.getDeclaredFields();
            }else {
                //过滤的成员变量
                fields = new Field[filterName.length];
                // A filter name with no matching declared field leaves a null slot in fields after
                // the stack trace is printed, and the loop below skips that slot.
                int i = 0;
                for (String fs:filterName){
                    try {
                        fields[i] = clas.getDeclaredField(fs);
                    } catch (NoSuchFieldException | SecurityException e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            }
            Object objItem;
            //进行赋值
            for (Field fiel:fields) {
                if (fiel==null){
                    continue;
                }
                //私有字段使能访问
                fiel.setAccessible(true);
                try {
                    //获取数据
                    objItem = fiel.get(object);
                    if (objItem != null) {
                        if (toBasicData(objItem)) {// 基本数据类型及其包装类
                            jsonObject.put(fiel.getName(), objItem);
                        } else {
                            // The same filter names are passed down, so nested objects are also
                            // limited to fields with those names.
                            jsonObject.put(fiel.getName(), ObjectToString(objItem,filterName));
                        }
                    } else {
                        // Putting a null value removes the name, so null fields are absent from
                        // the output rather than written as JSON null.
                        jsonObject.put(fiel.getName(), objItem);
                    }
                } catch (IllegalArgumentException | IllegalAccessException | JSONException e) {
                    // A failing field is reported and skipped; the remaining fields are still
                    // written.
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * 判断基本数据类型
     *
     * @param object
     * @return
     */
    private boolean toBasicData(Object object) {
        // Only String and the boxed primitive types count; null, Date, collections and other
        // objects return false, and callers then convert them recursively.
        if (object != null && (object instanceof String || object instanceof Integer || object instanceof Boolean || object instanceof Character
                || object instanceof Byte || object instanceof Short || object instanceof Long || object instanceof Float || object instanceof Double)) {
            return true;
        }
        return false;
    }

    /**
     * 判断基本数据类型
     *
     * @param oc
     * @return
     */
    private boolean toBasicData(Class<?> oc) {
        // Because isAssignableFrom is tested on oc, a declared type that is a supertype of one of
        // these classes, such as Object, Number or CharSequence, also counts as basic, so such
        // fields receive the raw parsed JSON value.
        if (oc.isPrimitive() || oc.isAssignableFrom(String.class) || oc.isAssignableFrom(Integer.class) || oc.isAssignableFrom(Boolean.class)
                || oc.isAssignableFrom(Character.class) || oc.isAssignableFrom(Byte.class) || oc.isAssignableFrom(Short.class) || oc.isAssignableFrom(Long.class)
                || oc.isAssignableFrom(Float.class) || oc.isAssignableFrom(Double.class)) {
            return true;
        }
        return false;
    }

    /**
     * 接承Object类型
     *
     * @param oClass
     * @param jsonStr
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T jsonToObject(Class<?> oClass, String jsonStr) {
        // Every exception is caught and printed: null is returned when failure comes before an
        // instance exists, but for plain classes the instance is created first, so a later failure
        // returns it partly filled. T is an unchecked cast, so the caller's target type must match
        // oClass.
        T objectData = null;
        try {
            if (oClass.isArray()) {// 数组
                JSONArray jsonArray = new JSONArray(jsonStr);
                int jsonArrayLength = jsonArray.length();
                Class<?> arrayKey = oClass.getComponentType();
                Object object = Array.newInstance(arrayKey, jsonArray.length());
                if (toBasicData(arrayKey)) {
                    for (int i = 0; i < jsonArrayLength; i++) {
                        // Basic elements are stored as the JSON parser produced them, and
                        // Array.set unboxes them when the component type is primitive.
                        Array.set(object, i, jsonArray.get(i));// 装载数组
                    }
                } else {
                    for (int i = 0; i < jsonArrayLength; i++) {
                        // Each object element is turned back into text with toString and parsed
                        // again by a recursive call.
                        Array.set(object, i, jsonToObject(arrayKey, jsonArray.get(i).toString()));// 装载数组
                    }
                }
                objectData = (T) object;
            } else if (oClass.isAssignableFrom(Date.class)) {//日期类型
                SimpleDateFormat sim = new SimpleDateFormat(this.pattern);
                objectData = (T) sim.parse(jsonStr);
            } else {//其他类型
                // Needs a no-argument constructor that newInstance can call; if it throws, the
                // catch below returns null.
                objectData = (T) oClass.newInstance();
                JSONObject jsonObject = new JSONObject(jsonStr);
                Field[] fields = oClass.getDeclaredFields();
                for (Field fs : fields) {
                    fs.setAccessible(true);
                    Class<?> ffc = fs.getType();
                    String fname = fs.getName();
                    // Keys missing from the JSON or holding JSON null leave the field at the value
                    // the constructor gave it.
                    if (!jsonObject.isNull(fname)) {
                        // Nested values are turned back into text so the helpers and recursive
                        // calls below can each parse them from a string.
                        String strItemValue = jsonObject.get(fname).toString();
                        if (ffc.isArray()) {// 数组
                            fs.set(objectData, analyticArray(ffc, strItemValue));// 反射数组进行装载
                        } else if (toBasicData(ffc)) {// 基本数据类型
                            fs.set(objectData, jsonObject.get(fname));// 直接设置值
                        } else if (ffc.isInterface()) {//接口类型
                            // The declared generic type supplies the element type, e.g.
                            // List<Person> yields Person; a field declared without type arguments
                            // makes this cast throw, which ends the whole parse in the catch
                            // below.
                            Object object = analyticInterface(ffc, (ParameterizedType) fs.getGenericType(), strItemValue);
                            fs.set(objectData, object);
                        } else if (ffc.isAssignableFrom(ArrayList.class)) {//list集合
                            Object object = analyticInterface(List.class, (ParameterizedType) fs.getGenericType(), strItemValue);
                            fs.set(objectData, object);
                        } else if (ffc.isAssignableFrom(HashMap.class)) {//map集合
                            // Likewise, field types that a HashMap can be assigned to are filled
                            // through the Map branch, which builds a HashMap.
                            Object object = analyticInterface(Map.class, (ParameterizedType) fs.getGenericType(), strItemValue);
                            fs.set(objectData, object);
                        } else {//其他类型
                            // Any other class is treated as a nested object and parsed by a
                            // recursive call on its JSON text.
                            fs.set(objectData, jsonToObject(ffc, strItemValue));// 反射实现递归效果
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objectData;
    }

    /**
     * 解析数组类型
     * @param oClass
     * @param jsonData
     * @return
     */
    private Object analyticArray(Class<?> oClass, String jsonData) {
        try {
            // Used for array fields, with the same element handling as the array branch of
            // jsonToObject; any failure returns null, so the field is then set to null.
            Class<?> keyClass = oClass.getComponentType();
            boolean isBasic = toBasicData(keyClass);
            JSONArray jsonArray = new JSONArray(jsonData);
            int jsonArrayLength = jsonArray.length();
            Object object = Array.newInstance(keyClass, jsonArrayLength);
            if (isBasic) {
                for (int i = 0; i < jsonArrayLength; i++) {
                    Array.set(object, i, jsonArray.get(i));
                }
            } else {
                for (int i = 0; i < jsonArrayLength; i++) {
                    Array.set(object, i, jsonToObject(keyClass, jsonArray.getString(i)));// 装载数组
                }
            }
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析接口类
     *
     * @param oClass
     * @param parameterizedType Map集合所需参数
     * @param strItemValue
     * @return
     */
    private Object analyticInterface(Class<?> oClass, ParameterizedType parameterizedType, String strItemValue) {
        //List及其子类列表
        Object object = null;
        try {
            if (oClass.isAssignableFrom(List.class)) {
                JSONArray jsonArray = new JSONArray(strItemValue);
                int jsonArrayLength = jsonArray.length();
                // Only the first type argument is read, and it must be a plain Class, such as
                // String in List<String>.
                Class<?> oc = (Class<?>) parameterizedType.getActualTypeArguments()[0];
                List<Object> objects = new ArrayList<Object>();
                if (toBasicData(oc)) {
                    for (int i = 0; i < jsonArrayLength; i++) {
                        objects.add(jsonArray.get(i));
                    }
                } else {
                    for (int i = 0; i < jsonArrayLength; i++) {
                        objects.add(jsonToObject(oc, jsonArray.getString(i)));
                    }
                }
                object = objects;// 装载成list
            } else if (oClass.isAssignableFrom(Map.class)) {// HashMap数据
                Class<?> key = (Class<?>) parameterizedType.getActualTypeArguments()[0];
                Class<?> value = (Class<?>) parameterizedType.getActualTypeArguments()[1];
                // JSON object names are always strings, so any other key type throws here; the
                // catch below prints it and null is returned.
                if (!key.isAssignableFrom(String.class)) {
                    throw new ClassCastException("key 请用String类型");//Json数据只支持String类型，无法判断其他类型
                }
                Map<String, Object> objects = new HashMap<String, Object>();
                JSONObject jsonObject = new JSONObject(strItemValue);
                Iterator<String> iterator = jsonObject.keys();
                if (toBasicData(value)) {
                    while (iterator.hasNext()) {
                        String jsonName = iterator.next();
                        objects.put(jsonName, jsonObject.get(jsonName));
                    }
                } else {
                    while (iterator.hasNext()) {
                        String jsonName = iterator.next();
                        // Each value is read back as text and parsed into the declared value type
                        // by a recursive call.
                        objects.put(jsonName, jsonToObject(value, jsonObject.getString(jsonName)));
                    }
                }
                object = objects;// 装载成Map
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Interfaces other than List and Map match neither branch, so null is returned for them.
        return object;
    }

    /**
     * Writes one map entry, putting basic values directly and converting everything else through
     * ObjectToString with the same filter names; a failed put is printed and skipped.
     */
    private void jsonPutMap(JSONObject jsonObject,String key,Object values,String... filterName){
        try {
            if (toBasicData(values)) {
                jsonObject.put(key, values);
            } else {
                jsonObject.put(key, ObjectToString(values,filterName));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
