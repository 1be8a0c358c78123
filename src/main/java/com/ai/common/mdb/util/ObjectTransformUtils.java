/*
 * Converts between plain objects and maps by reflection. map2Pojo fills a new instance through the
 * setter for each declared field, and bean2Map reads getters back into a map. boBean2Map,
 * boBean2Pojo and copy move values between bean types by matching field names. Setters and getters
 * are looked up as setXxx/getXxx first, then as set/get plus the raw field name, and checkClass
 * decides which values stay as scalars and which are converted recursively. Only fields declared
 * directly on the class are visited, so inherited fields are ignored.
 */
package com.ai.common.mdb.util;

import com.ai.appframe2.util.locale.AppframeLocaleFactory;
import com.ai.common.mdb.csf.pojo.OdaSimulateMonthIn;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONUtils;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 对象之间的转换,主要用于各种pojo对象与map对象之间的转换
 * 
 */
public class ObjectTransformUtils {
  private static Log log = LogFactory.getLog(ObjectTransformUtils.class);
  
  /**
   * 描述：bean工具转换，通过反射机制
   * 模块:CSF框架入参对象构造 
   * @param cls     - js服务入参pojo对象class
   * @param inParam - js型服传入map对象
   * @return T - 转换入参对象实例
   * @throws Exception
   */
  public static <T> T map2Pojo(Class<T> cls , Map<?,?> inParam) throws Exception{
    // A null class yields null, while a null map yields a fresh instance with default field
    // values.
    if(cls == null){
    	if(log.isInfoEnabled()){
    		log.info("class\u6d93\u8679\u2516\u951b\ufffd");
    	}
      return null;
    }
    if(inParam == null){
    	if(log.isInfoEnabled()){
    		log.info("map\u7035\u7845\u8584\u6d93\u8679\u2516\u951b\ufffd");
    	}
      return cls.newInstance();
    }
    
    // The class needs an accessible no-argument constructor; failures from newInstance propagate
    // to the caller.
    T pojo = cls.newInstance();
    //获取该类对象的所有属性，暂时没处理父类继承的属性
    Field[] fields = cls.getDeclaredFields();
    //设置属性时缓存方法对象
    Method pojoSet = null;
    //获取的原始值
    Object value = null;
    
    //设置值对象
    for(Field field : fields){
      if("serialVersionUID".equals(field.getName()))
        continue;
      // The setter is resolved before the map is consulted, so a declared field with neither
      // setXxx nor setxxx makes the whole call throw, even when the map has no value for that
      // field.
      pojoSet = getSetMethod(field,pojo);
      
      //获取字段的值，非空才进行操作,直接使用字段名，不采用大小写
      value = inParam.get(field.getName());
      // Keys must match field names exactly, including case; absent or null entries leave the
      // field at its default.
      if(value != null){
        if(value instanceof List){
          //遍历list的时候，list中存储的可能是list或者map,需要判断
          if(!(field.getGenericType() instanceof ParameterizedType)){
            throw new Exception("List\u701b\u6941\ue18c " + field.getName() + " \u5a0c\u2103\u6e41\u6fb9\u7248\u69d1\u5a09\u6d98\u7037\u7eeb\u8bf2\u7037\u951b\ufffd");
          }
          // List values are rebuilt element by element against the field's generic type, so a
          // List<Foo> field receives Foo instances built from the maps in the list.
          value = list2Pojo((ParameterizedType)field.getGenericType(), (List)value);
        }else if (value instanceof Map){
          Class<?> clz = field.getType();
          // A field declared exactly as Map keeps the raw nested map; any other field type gets a
          // new object built recursively from it.
          if (!Map.class.equals(clz))
            value = map2Pojo(field.getType(),(Map)value);
          
        }
        try {
          // Setter failures, such as an IllegalArgumentException when the value does not fit the
          // parameter type, are only logged, and the loop moves on to the next field.
          if (value != null) pojoSet.invoke(pojo, new Object[]{value});
        } catch (Exception e) {
          log.error("map2Pojo\u675e\ue101\u5d32\u5bee\u509a\u7236",e);
        }
      }
      
    }
    return pojo;
  }
  
  /**
   * Map elements become instances of the first type argument, nested lists recurse with the same
   * parameterized type, and any other element is dropped: [{"a":1}, "x"] gives a list with one
   * object.
   */
  private static <T> List<T> list2Pojo(ParameterizedType cls,List<?> list) throws Exception{
    List<T> pojoList = new ArrayList<T>();
    T pojo = null;
    Type[] generics = cls.getActualTypeArguments();
    if(list != null && list.size() > 0){
      for(int i = 0 , j  = list.size(); i < j; i++){
        Object listValue = list.get(i);
        if(listValue instanceof List){
          pojo = (T)list2Pojo(cls,(List)listValue);
        }else if(listValue instanceof Map){
          pojo = (T) map2Pojo((Class<T>)generics[0],(Map)listValue);
        }else{
          continue;
        }
        pojoList.add(pojo);
      }
    }
    return pojoList;
  }
  

  /**
   * 描述：bean转换MAP结构，处理pojo嵌套，不处理父类的属性
  * @param bean
  * @return
   * @throws Exception 
   */
  public static <T> Map<?, ?> bean2Map(T bean) throws Exception{
    // A null bean gives an empty immutable map, so callers must not add entries to that result.
    if(bean == null){
    	log.info("\u6748\u64b3\u53c6bean\u6d93\u8679\u2516");
      return Collections.emptyMap();
    }
    Map returnMap = new HashMap();
    Field[] fields = bean.getClass().getDeclaredFields();
    Object value = null;
    Method originMethodGet = null;
    for(Field field : fields){
      if("serialVersionUID".equals(field.getName()))
        continue;
      try {
    	// 获取方法对象
		originMethodGet = getGetMethod(field,bean);
		// Fields with no getter, or whose getter returns null, are skipped, so the map holds keys
		// only for non-null values.
		value = originMethodGet.invoke(bean);
		// 空值不放入结果
		if(value == null)
			continue;
      } catch (NoSuchMethodException e) {
		continue;
	  }
      //判断是否是支持的属性类型,如果不支持，递归转换
      if(!checkCSFSup(field)){
        //校验如果是List的话
        if(value instanceof List){
          // Which branch runs depends on the field's declared type: lists go through
          // listValue2Map, maps are kept as they are, and any other non-scalar is flattened by a
          // recursive bean2Map call.
          value = listValue2Map((List)value);
        }else if(value instanceof Map){
          value = mapValue2Map((Map)value);
        }else{
          //递归转换
          value = bean2Map(value);
        }
        
      }
      returnMap.put(field.getName(), value);
    }
    return returnMap;
  }
  
  /**
   * The same map instance is returned, so beans nested inside it stay unconverted and later
   * changes to the map show in the result.
   */
  private static Map<?, ?> mapValue2Map(Map<?, ?> value) throws Exception{
    //直接返回原map，不进行转换
    return value;
  }
  
	/**
	 * Elements are tested by their runtime class: scalars are copied, maps kept, nested lists
	 * recursed, and anything else becomes a map; [1, bean, ["a"]] gives [1, map, ["a"]].
	 */
	private static List listValue2Map(List value) throws Exception{
		// 数组类型数据
		if(value == null){
			log.info("\u6748\u64b3\u53c6bean\u6d93\u8679\u2516");
		  return Collections.emptyList();
		}
		List resultList = new ArrayList();
		for(int i = 0,j=value.size(); i < j;++i){
		  //list中的值直接添加
		  if(checkCSFSup(value.get(i))){
		    resultList.add(value.get(i));
		  }else if(value.get(i) instanceof Map){
		    resultList.add(mapValue2Map((Map) value.get(i)));
		  }else if(value.get(i) instanceof List){
        //需要进行递归转换
        resultList.add(listValue2Map((List)value.get(i)));
      }else{
		    resultList.add(bean2Map(value.get(i)));
		  }
		}
		return resultList;
	}
	
	/**
	 * 描述: 将BOBEAN转换成MAP
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public static <T> Map<String,Object> boBean2Map(T bean) throws Exception{
		if(bean == null){
		  return Collections.emptyMap();
		}
		Map<String,Object> map = new HashMap<String, Object>();
		Field[] f = bean.getClass().getDeclaredFields();
		for(Field field : f){
		  String name = field.getName();
		  // Only fields named S_ plus at least one more character are used, and S_TYPE is
		  // excluded; a field named "S_" alone is skipped by the length test.
		  if(name.equals("S_TYPE") || name.length() < 3|| !name.startsWith("S_"))
		    continue;
		  // The key lowercases the character after the prefix: a field named S_RegionId gives key
		  // "regionId" and getter "getRegionId".
		  String key = name.substring(2, 3).toLowerCase()+name.substring(3);
		  String methodNameGet = getGetMethodName(key);
		  Object value = null;
		  try {
			// The getter must be public, and an IllegalAccessException is not caught here. Unlike
			// bean2Map, null results are still stored under their key.
			Method methodGet = bean.getClass().getMethod(methodNameGet);
			value = methodGet.invoke(bean);
		  } catch (NoSuchMethodException e) {
			continue;
		  } catch (IllegalArgumentException e) {
			continue;
		  } catch (InvocationTargetException e) {
			continue;
		  }
		  map.put(key, value);
		}
		return map;
	}
	
	/**
	 * 描述: 将BOBEAN转换成pojo
	 * @param originBean
	 * @param cls
	 * @return
	 * @throws Exception
	 */
	public static <T,P> T boBean2Pojo(P originBean,Class<T> cls) throws Exception{
	  // The destination class's declared fields drive the copy: each needs a setter on the
	  // destination and a matching getter on the origin, otherwise the field is skipped.
	  T destBean = null;
	  if(originBean == null){
	    return destBean;
	  }
	  try {
		destBean = cls.newInstance();
		Field[] fields = cls.getDeclaredFields();//TODO findField,解析父类的属性名
		for(Field field : fields){
		  String name = field.getName();
		  if("serialVersionUID".equals(name))
			continue;
			try{
			//获得set方法
			Method destMethodSet = getSetMethod(field,destBean);
			//获得get方法
			Method originMethodGet = getGetMethod(field,originBean);
			// If the getter's result does not fit the setter's parameter, the
			// IllegalArgumentException is logged at debug level and the field keeps its default
			// value.
			destMethodSet.invoke(destBean, originMethodGet.invoke(originBean));
		  }catch (NoSuchMethodException e) {
			if(log.isDebugEnabled())
				log.debug("\u93b5\u53e5\u7b09\u9352\u626e\u88ab\u93c2\u89c4\u7876,\u9359\ue21d\u5158\u5a67\u612c\ue1ee\u749e\u2032\u8151\u6d93\u5d85\u74e8\u9366\u3127\u6d30\u93cd\u56e7\ue1ee\u749e\uff04\u6b91\u93b4\u612c\u61b3\u9359\u6a40\u567a",e);
			continue;
		  } catch (IllegalArgumentException e) {
			log.debug("\u9359\u509b\u669f\u6d93\u5d85\u608e\u5a09\ufffd",e);
		  } catch (InvocationTargetException e) {
			log.debug("\u748b\u51aa\u6564\u9429\ue1bd\u7223\u5bee\u509a\u7236",e);
		  }
		}
		
	  } catch (InstantiationException e) {
	    log.error("\u9352\u6fc6\ue750\u9356\u682b\u88ab\u5bee\u509a\u7236",e);
	  } catch (IllegalAccessException e) {
		log.error("\u6d93\u5d85\u608e\u5a09\u66e0\u6b91\u7481\u5757\u68f6\u5bee\u509a\u7236",e);
	  }
	  // Null when the origin is null or the destination could not be instantiated, because both
	  // failures leave destBean unset.
	  return destBean;
	}
	
	/**
	 * 用于pojo的Demo
	 * @param originBean
	 * @param cls
	 * @return
	 * @throws Exception
	 */
  public static <T,P> T copy(P originBean,Class<T> cls) throws Exception{
    T destBean = null;
    try {
      destBean = cls.newInstance();
      // Unlike boBean2Pojo, the fields are taken from the origin's runtime class, so every origin
      // field needs a getter there and a setter on the destination to be copied.
      Field[] fields = originBean.getClass().getDeclaredFields();
      for(Field field : fields){
        if("serialVersionUID".equals(field.getName()))
          continue;
        try{
          //获得set方法
          Method destMethodSet = getSetMethod(field,destBean);
          //获得get方法
          Method originMethodGet = getGetMethod(field,originBean);
          destMethodSet.invoke(destBean, originMethodGet.invoke(originBean));
        }catch (NoSuchMethodException e) {
          continue;
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
      }
      
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return destBean;
  }
	/**
	 * 描述： 使用setXxx()的方式
	 * @param name
	 * @return
	 */
	private static String getSetMethodName(String name){
	  // The first character is upper-cased: "regionId" gives "setRegionId".
	  return "set"+name.substring(0, 1).toUpperCase()+name.substring(1);
	}

	/**
	 * 描述：获取字段对应的set方法，找不到setXxx()时尝试set+字段名
	 * @param field
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	private static <T> Method getSetMethod(Field field, T bean) throws Exception{
	  Method method = null;
	  if(field == null || bean == null){
		//暂缺自定义异常
	    throw new Exception("field\u93b4\u682c\ufffd\u534bean\u6d93\u8679\u2516\u951b\ufffd");
	  }
	  try {
		// getMethod finds only public setters whose parameter is exactly the field's type. The
		// fallback covers names such as field "xName" with setter "setxName"; if both lookups
		// fail, NoSuchMethodException from the second one reaches the caller.
		method = bean.getClass().getMethod(getSetMethodName(field.getName()), field.getType());
	  } catch (NoSuchMethodException e) {
		method = bean.getClass().getMethod("set"+field.getName(), field.getType());
	  }
	  return method;
	}
	
	/**
	 * 描述： 使用getXxx()的方式
	 * @param name
	 * @return
	 */
	private static String getGetMethodName(String name){
	  return "get"+name.substring(0, 1).toUpperCase()+name.substring(1);
	}

	/**
	 * 描述：获取字段对应的get方法，找不到getXxx()时尝试get+字段名
	 * @param field
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	private static <T> Method getGetMethod(Field field, T bean) throws Exception{
	  Method method = null;
	  if(field == null || bean == null){
		//暂缺自定义异常
	    throw new Exception("field\u93b4\u682c\ufffd\u534bean\u6d93\u8679\u2516\u951b\ufffd");
	  }
	  try {
		// Same two-step lookup for public no-argument getters, such as "getXName" and then
		// "getxName" for field "xName".
		method = bean.getClass().getMethod(getGetMethodName(field.getName()));
	  } catch (NoSuchMethodException e) {
		method = bean.getClass().getMethod("get"+field.getName());
	  }
	  return method;
	}

	private static String getFieldName(String key){
	  return key;
	}
	/**
	 * 描述：检查属性字段是否属于支持的属性字段
	 * @param field
	 * @return
	 */
	private static boolean checkCSFSup(Field field){
		Class<?> cls = field.getType();
		return checkClass(cls);
	}

	/**
	 * Requires a non-null object, and tests its runtime class rather than a declared type.
	 */
	private static <T> boolean checkCSFSup(T obj){
		return checkClass(obj.getClass());
	}
	
	/**
	 * Scalars are String, java.sql.Date, Timestamp, and both boxed and primitive int, long,
	 * boolean, char, short, float and double; numbers such as BigDecimal, java.util.Date and arrays
	 * are kept as they are too. Any other type is treated as a bean or collection.
	 */
	private static boolean checkClass(Class<?> cls){
	  boolean result = false;
	  //直接互相判断，好像不方便
	  if(cls.equals(String.class) || cls.equals(Date.class) || cls.equals(Timestamp.class)
		   || cls.equals(Integer.class) || cls.equals(int.class)|| cls.equals(Long.class)
		   || cls.equals(long.class) || cls.equals(Boolean.class) || cls.equals(boolean.class)
		   || cls.equals(Character.class) || cls.equals(char.class) || cls.equals(Short.class)
		   || cls.equals(short.class) || cls.equals(Float.class) || cls.equals(float.class)
		   || cls.equals(Double.class) || cls.equals(double.class) || Number.class.isAssignableFrom(cls)
		   || java.util.Date.class.isAssignableFrom(cls) || cls.isArray()){
		  result = true;
	  }
		  
	  return result;
	}
	
	public static Map getMapFromJsObject(String pString) throws Exception
    {
        Map reMap = new HashMap();
        // Blank input returns an empty map; non-blank text that json-lib's mayBeJSON rejects
        // throws with a localized format-error message.
        if (StringUtils.isNotBlank(pString))
        {
          //判断参数是否满足JSON格式
          if (!JSONUtils.mayBeJSON(pString)){
            //参数格式错误
            String msg = AppframeLocaleFactory.getResource("com.ai.appframe2.web.json.format_error");
            throw new Exception(msg);
          }
            JSONObject jObject = JSONObject.fromObject(pString);
            if (!jObject.isNullObject() && !jObject.isEmpty())
            {
                for (Iterator i = jObject.keys(); i.hasNext();)
                {
                    String key = (String) i.next();
                    // JSONArray
                    if (JSONUtils.isArray(jObject.get(key)))
                    {
                        // Arrays become lists built by JSONArray.toList with HashMap as the
                        // element class: {"a":[{"x":1}]} maps "a" to a list of one map.
                        reMap.put(key, JSONArray.toList((JSONArray) jObject.get(key), HashMap.class));
                    }// JSONObject
                    else if (JSONUtils.isObject(jObject.get(key)))
                    {
                        // Nested objects are serialized back to text and parsed again by this
                        // method, so any depth of nesting becomes nested HashMaps.
                        reMap.put(key, getMapFromJsObject(((JSONObject) jObject.get(key)).toString()));
                    }
                    else
                    {
                        reMap.put(key, jObject.get(key));
                    }
                }
            }
        }
        return reMap;
    }
	
	/**
	 * Demo that copies a request object into OdaSimulateMonthIn through copy; only fields whose
	 * names and getter/setter types line up are carried over.
	 */
	public static void main (String[] args ) throws Exception{
	  RequestGetOdaSimulateMonth source = new RequestGetOdaSimulateMonth();
	  OdaSimulateMonthIn tag = new OdaSimulateMonthIn();
	  MDBOrder[] orders = new MDBOrder[2];
	  MDBOrder order1 = new MDBOrder();
	  order1.setCount(2);
	  order1.setExpireDate(3);
	  orders[0] = order1;
	  source.setOrder(orders);
	  source.setIsAllClose(true);
	  source.setIsAllOpen(false);
	  short s = 2;
	  source.setCloseDays(s);
	  tag = (OdaSimulateMonthIn)copy(source, OdaSimulateMonthIn.class);
	  System.out.println(tag);
	}
	
}
