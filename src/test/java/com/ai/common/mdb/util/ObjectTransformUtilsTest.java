/*
 * Checks ObjectTransformUtils' conversions between request beans, service bus pojos, maps, BO
 * beans and JSON text. Most cases convert one way and then back, or compare against the source
 * values. Null and blank inputs are checked alongside, together with the exact message for
 * malformed JSON. The nested classes Plan, Item and LogView are targets whose property types cover
 * scalars, lists of beans, a nested bean and a raw Map.
 */
package com.ai.common.mdb.util;

import com.ai.common.mdb.bo.BOFmMdbExceptionLogBean;
import com.ai.common.mdb.csf.pojo.OdaSimulateMonthIn;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Conversions between beans, BO beans, maps and JSON text.
 */
public class ObjectTransformUtilsTest {
    @Test
    public void copyCarriesTheSimulateMonthRequestToTheServiceBusPojo() throws Exception {
        RequestGetOdaSimulateMonth request = new RequestGetOdaSimulateMonth();
        request.setUserId(7112661816L);
        request.setAcctId(7112661817L);
        request.setBillMonth(202401);
        request.setRegionCode(571);
        request.setCloseDays((short) 2);
        MDBOrder[] orders = new MDBOrder[] { new MDBOrder() };
        request.setOrder(orders);
        // copy is expected to fill each same-named property of OdaSimulateMonthIn from the
        // request.
        OdaSimulateMonthIn in = (OdaSimulateMonthIn) ObjectTransformUtils.copy(request, OdaSimulateMonthIn.class);
        assertEquals(7112661816L, in.getUserId());
        assertEquals(7112661817L, in.getAcctId());
        assertEquals(202401, in.getBillMonth());
        assertEquals(571, in.getRegionCode());
        // The short 2 set above is compared through assertEquals on longs, so only its numeric
        // value matters.
        assertEquals(2, in.getCloseDays());
        // assertSame: the order array is expected to be carried by reference, both into the pojo
        // and into the map that bean2Map builds.
        assertSame(orders, in.getOrder());
        assertSame(orders, ObjectTransformUtils.bean2Map(request).get("order"));
        // main is only run to show that it completes without throwing when given no arguments.
        ObjectTransformUtils.main(new String[0]);
    }

    @Test
    public void mapToPojoAndBackKeepsNestedBeansListsAndMaps() throws Exception {
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("k", "v");
        Map<String, Object> in = new HashMap<String, Object>();
        in.put("name", "plan");
        in.put("fee", 1200L);
        // List elements and "main" are plain maps here, so map2Pojo must build Item beans from
        // them.
        in.put("items", Arrays.asList(item(1), item(2)));
        in.put("main", item(3));
        in.put("extra", extra);
        // Items are expected as Item objects (element 1 has id 2), and extra as the very same map,
        // because its property type is Map.
        Plan plan = ObjectTransformUtils.map2Pojo(Plan.class, in);
        assertEquals("plan", plan.getName());
        assertEquals(1200L, plan.getFee());
        assertEquals(2, plan.getItems().get(1).getId());
        assertEquals(3, plan.getMain().getId());
        assertSame(extra, plan.getExtra());
        // Going back must rebuild the input exactly: Items become maps again, and fee comes back
        // as the Long 1200, or the HashMap equality would fail.
        assertEquals(in, ObjectTransformUtils.bean2Map(plan));

        // A null class gives null, a null map gives a Plan with no properties set, and a null bean
        // gives an empty map.
        assertNull(ObjectTransformUtils.map2Pojo(null, in));
        assertNull(ObjectTransformUtils.map2Pojo(Plan.class, null).getName());
        assertTrue(ObjectTransformUtils.bean2Map(null).isEmpty());
    }

    @Test
    public void boBeanToMapAndToPojoReadTheBeanGetters() throws Exception {
        BOFmMdbExceptionLogBean bean = new BOFmMdbExceptionLogBean();
        bean.setRegionId("571");
        bean.setUserid(7112661816L);
        Map<String, Object> map = ObjectTransformUtils.boBean2Map(bean);
        // The map is expected to hold 11 keys, with properties never set, such as errmsg, still
        // present with a null value.
        assertEquals(11, map.size());
        assertEquals("571", map.get("regionId"));
        assertEquals(7112661816L, map.get("userid"));
        assertTrue(map.containsKey("errmsg") && map.get("errmsg") == null);

        // boBean2Pojo is expected to fill only the properties LogView declares; a null bean gives
        // null.
        LogView view = ObjectTransformUtils.boBean2Pojo(bean, LogView.class);
        assertEquals("571", view.getRegionId());
        assertEquals(7112661816L, view.getUserid());
        assertNull(ObjectTransformUtils.boBean2Pojo(null, LogView.class));
    }

    @Test
    public void jsonTextGivesNestedMapsAndListsAndMalformedTextFails() throws Exception {
        // Values are compared as Objects, so JSON numbers must come back as Integer (1, not 1L),
        // objects as Maps and arrays as Lists.
        Map map = ObjectTransformUtils.getMapFromJsObject("{\"a\":1,\"b\":{\"c\":\"x\"},\"d\":[{\"e\":2}]}");
        assertEquals(1, map.get("a"));
        assertEquals("x", ((Map) map.get("b")).get("c"));
        assertEquals(2, ((Map) ((List) map.get("d")).get(0)).get("e"));
        // Text that is only blank is expected to give an empty map rather than an error.
        assertTrue(ObjectTransformUtils.getMapFromJsObject(" ").isEmpty());
        try {
            ObjectTransformUtils.getMapFromJsObject("{\"a\":1");
            fail("text that is not JSON must fail");
        } catch (Exception e) {
            // The failure must carry this message key, not just any exception.
            assertEquals("com.ai.appframe2.web.json.format_error", e.getMessage());
        }
    }

    /**
     * Builds the map form of an Item, e.g. item(2) gives {id=2}.
     */
    private static Map<String, Object> item(int id) {
        Map<String, Object> item = new HashMap<String, Object>();
        item.put("id", id);
        return item;
    }

    public static class Plan {
        private String name;
        private long fee;
        private List<Item> items;
        private Item main;
        private Map extra;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public long getFee() { return fee; }
        public void setFee(long fee) { this.fee = fee; }
        public List<Item> getItems() { return items; }
        public void setItems(List<Item> items) { this.items = items; }
        public Item getMain() { return main; }
        public void setMain(Item main) { this.main = main; }
        public Map getExtra() { return extra; }
        public void setExtra(Map extra) { this.extra = extra; }
    }

    public static class Item {
        private int id;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
    }

    /**
     * Declares only two properties, so the boBean2Pojo case checks that the bean's other
     * properties are skipped.
     */
    public static class LogView {
        private String regionId;
        private long userid;

        public String getRegionId() { return regionId; }
        public void setRegionId(String regionId) { this.regionId = regionId; }
        public long getUserid() { return userid; }
        public void setUserid(long userid) { this.userid = userid; }
    }
}
