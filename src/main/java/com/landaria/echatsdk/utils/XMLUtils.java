/*
 * Converts between dom4j documents, nested Maps and formatted XML strings. xml2Map walks elements
 * recursively into Maps whose values are trimmed text, nested Maps, or Lists for repeated names.
 * map2xml goes the other way: "@" keys become attributes, "#text" becomes element text, and other
 * scalar values become CDATA child elements. formatXml serialises a document through XMLWriter
 * into a string.
 */
package com.landaria.echatsdk.utils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class XMLUtils {

    /**
     *  将 xml 字符串解析后格式化
     */
    public static String formatXml(String xml) throws DocumentException, IOException {
        // Parsing errors surface as DocumentException from DocumentHelper.parseText.
        return formatXml(DocumentHelper.parseText(xml));
    }

    /**
     *  Map 转 Document，使用指定的根节点名
     */
    public static Document map2xml(Map<String,Object>map, String rootName) throws DocumentException, IOException {
        // The named root wraps the whole map; each map entry becomes an attribute, the text, or a
        // child of that root.
        Document xmlDoc = DocumentHelper.createDocument();
        Element rootNode =  DocumentHelper.createElement(rootName);
        xmlDoc.add(rootNode);
        map2xml(map, rootNode);
        return xmlDoc;
    }

    /**
     *  Document 转 Map
     */
    public static Map<String, Object> xml2Map(Document doc) {
        // Only the root's children end up in the map; the root's own name, attributes and text are
        // not kept.
        Element root = doc.getRootElement(); // 得到根节点
        return xml2Map(root);
    }

    /**
     *  将 xml 文档格式化为字符串
     */
    public static String formatXml(Document xml) throws DocumentException, IOException {

        OutputFormat format = OutputFormat.a();

        StringWriter out = new StringWriter();
        // Output goes to an in-memory StringWriter, whose contents become the returned string.
        XMLWriter writer = new XMLWriter(out, format);
        writer.write(xml);
        writer.a();
        return out.toString();
    }

    /**
     * xml 转 Map，同名子节点合并为 List
     */
    public static Map<String, Object> xml2Map(Element e) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only child elements are visited. Attributes are never read, and text is kept only for
        // elements without children.
        Iterator iterator = e.elementIterator();

        while (iterator.hasNext()) {
            Element iter = (Element) iterator.next();
            List mapList = null;

            // A repeated name turns the stored value into an ArrayList holding the earlier value,
            // and later siblings are appended. For example, <b>1</b><b>2</b><b>3</b> yields b =
            // [1, 2, 3]. The ArrayList check works because single values stored here are only
            // Strings or HashMaps.
            if (map.containsKey(iter.getName())) {
                Object value = map.get(iter.getName());
                if (value instanceof ArrayList<?>) {
                    mapList = (List) value;
                } else {
                    mapList = new ArrayList();
                    mapList.add(value);
                    map.put(iter.getName(), mapList);
                }
            }

            // An element with children becomes a nested Map and a leaf becomes its trimmed text,
            // so <a><c>x</c></a> under the root gives a = {c=x}.
            if (iter.elementIterator().hasNext()) {
                if (mapList != null) {
                    mapList.add(xml2Map(iter));
                } else {
                    map.put(iter.getName(), xml2Map(iter));
                }

            } else {
                if (mapList != null) {
                    mapList.add(iter.getTextTrim());
                } else {
                    map.put(iter.getName(), iter.getTextTrim());
                }
            }
        }
        return map;
    }

    /**
     * 将map转换为 Document，第一个键作为根节点名
     */
    public static Document map2xml(Map<String,Object> map) throws DocumentException, IOException {
        // Returns after the first entry the map iterates over, so only that entry becomes the
        // root. Its value must be a Map, and an empty map gives null.
        for(Map.Entry<String,Object> entry : map.entrySet()){
            Document xmlDoc = DocumentHelper.createDocument();
            Element rootNode =  DocumentHelper.createElement(entry.getKey());
            xmlDoc.add(rootNode);
            map2xml((Map) entry.getValue(), rootNode);
            return xmlDoc;

        }
        return null;
    }

    /**
     * 将map写入Element
     */
    private static Element map2xml(Map<String, Object> map, Element xmlElement) {
        // Example: {"@id": 7, "tag": ["a", "b"], "sub": {"k": "v"}} on element root gives <root
        // id="7"><tag><![CDATA[a]]></tag><tag><![CDATA[b]]></tag><sub><k><![CDATA[v]]></k></sub></root>,
        // with children in the map's iteration order.
        for(Map.Entry<String,Object> entry : map.entrySet()){
            String key = entry.getKey();
            Object val = entry.getValue();
            //@ 字符开头，生成xml属性
            if(key.startsWith("@")) {
                xmlElement.addAttribute(key.substring(1), val.toString());
            }
            //#text 键，生成xml text
            else if(key.equals("#text")) {
                xmlElement.setText(val.toString());
            }else{
                //list型
                if(val instanceof List){
                    List list = (List) val;
                    // Each list item becomes its own sibling element with the same key, the
                    // reverse of how xml2Map groups repeated names into a List.
                    for(int i = 0; i < list.size(); i++){
                        //List 内的map生成Element
                        if(list.get(i) instanceof Map) {
                            Element childElement = xmlElement.addElement(key);
                            map2xml((Map) list.get(i), childElement);
                        }else{
                            //其他的，生成字符串list
                            xmlElement.addElement(key).addCDATA(list.get(i) == null ? null : list.get(i).toString());
                        }
                    }

                }
                //map型
                else if(val instanceof Map){
                    Element childElement = xmlElement.addElement(key);
                    map2xml((Map) val, childElement);
                }
                //其他类型，生成字符串
                else {
                    // Scalars go through toString and are wrapped as CDATA, so markup characters
                    // in the value are kept as-is rather than escaped as entities.
                    xmlElement.addElement(key).addCDATA(val.toString());
                }
            }
        }
        return xmlElement;
    }

}
