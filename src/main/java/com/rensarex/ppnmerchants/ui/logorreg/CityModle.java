/*
 * Appends hard-coded Chinese region names to two caller-supplied nested lists for a cascading
 * picker. Each block builds a list of second-level names and a parallel list holding one
 * third-level name list per second-level name, then appends them to options2Items and
 * options3Items. Within a block, position j of the third-level list holds the children of name j.
 * The lists are only appended to, so a repeat call on the same lists adds another copy of every
 * block.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import java.util.ArrayList;

/**
 * The class holds no state; its one static method only writes into the lists passed in.
 */
public class CityModle {
    public static void initData(ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items){

        // Beijing block: its two second-level names, "市辖区" (urban districts) and "县" (counties),
        // at positions 0 and 1.
        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("市辖区");
        options2Items_01.add("县");
        options2Items.add(options2Items_01);
        ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
        // This list holds 16 district names and becomes position 0 of options3Items_01, matching
        // "市辖区".
        ArrayList<String> options3Items_01_01 = new ArrayList<>();//北京
        options3Items_01_01.add("东城区");
        options3Items_01_01.add("西城区");
        options3Items_01_01.add("崇文区");
        options3Items_01_01.add("宣武区");
        options3Items_01_01.add("朝阳区");
        options3Items_01_01.add("丰台区");
        options3Items_01_01.add("石景山区");
        options3Items_01_01.add("海淀区");
        options3Items_01_01.add("门头沟区");
        options3Items_01_01.add("房山区");
        options3Items_01_01.add("通州区");
        options3Items_01_01.add("顺义区");
        options3Items_01_01.add("昌平区");
        options3Items_01_01.add("大兴区");
        options3Items_01_01.add("怀柔区");
        options3Items_01_01.add("平谷区");
        options3Items_01.add(options3Items_01_01);
        // This list holds 2 county names and becomes position 1, matching "县".
        ArrayList<String> options3Items_01_02 = new ArrayList<>();//县
        options3Items_01_02.add("密云县");
        options3Items_01_02.add("延庆县");
        options3Items_01.add(options3Items_01_02);
        // Appended as one element holding both Beijing lists.
        options3Items.add(options3Items_01);//北京完
        options2Items.add(options2Items_01);
        // Tianjin block: third-level lists built the same way, first 15 district names and then 3
        // counties, appended to options3Items as one element below.
        ArrayList<ArrayList<String>> options3Items_02 = new ArrayList<>();
        ArrayList<String> options3Items_02_01 = new ArrayList<>();//天津
        options3Items_02_01.add("和平区");
        options3Items_02_01.add("河东区");
        options3Items_02_01.add("河西区");
        options3Items_02_01.add("南开区");
        options3Items_02_01.add("河北区");
        options3Items_02_01.add("红桥区");
        options3Items_02_01.add("塘沽区");
        options3Items_02_01.add("汉沽区");
        options3Items_02_01.add("大港区");
        options3Items_02_01.add("东丽区");
        options3Items_02_01.add("西青区");
        options3Items_02_01.add("津南区");
        options3Items_02_01.add("北辰区");
        options3Items_02_01.add("武清区");
        options3Items_02_01.add("宝坻区");
        options3Items_02.add(options3Items_02_01);
        ArrayList<String> options3Items_02_02 = new ArrayList<>();//县
        options3Items_02_02.add("宁河县");
        options3Items_02_02.add("静海县");
        options3Items_02_02.add("蓟县");
        options3Items_02.add(options3Items_02_02);
        options3Items.add(options3Items_02);
        // Hebei block: each city name is added to options2Items_03 just before its district list
        // goes into options3Items_03, so both grow in step. After Tangshan, both have 2 entries,
        // with "唐山市" at index 1 matching its 15-name list at index 1.
        ArrayList<String> options2Items_03 = new ArrayList<>();
        ArrayList<ArrayList<String>> options3Items_03 = new ArrayList<>();
        options2Items_03.add("石家庄市");
        ArrayList<String> options3Items_03_01 = new ArrayList<>();//石家庄
        // Every city list starts with "市辖区" and then its districts, counties and county-level
        // cities; Shijiazhuang's list has 24 entries.
        options3Items_03_01.add("市辖区");
        options3Items_03_01.add("长安区");
        options3Items_03_01.add("桥东区");
        options3Items_03_01.add("桥西区");
        options3Items_03_01.add("新华区");
        options3Items_03_01.add("井陉矿区");
        options3Items_03_01.add("裕华区");
        options3Items_03_01.add("井陉县");
        options3Items_03_01.add("正定县");
        options3Items_03_01.add("栾城县");
        options3Items_03_01.add("行唐县");
        options3Items_03_01.add("灵寿县");
        options3Items_03_01.add("高邑县");
        options3Items_03_01.add("深泽县");
        options3Items_03_01.add("赞皇县");
        options3Items_03_01.add("无极县");
        options3Items_03_01.add("平山县");
        options3Items_03_01.add("元氏县");
        options3Items_03_01.add("赵县");
        options3Items_03_01.add("辛集市");
        options3Items_03_01.add("藁城市");
        options3Items_03_01.add("晋州市");
        options3Items_03_01.add("新乐市");
        options3Items_03_01.add("鹿泉市");
        options3Items_03.add(options3Items_03_01);//石家庄完
        options2Items_03.add("唐山市");
        ArrayList<String> options3Items_03_02 = new ArrayList<>();//唐山
        options3Items_03_02.add("市辖区");
        options3Items_03_02.add("路南区");
        options3Items_03_02.add("路北区");
        options3Items_03_02.add("古冶区");
        options3Items_03_02.add("开平区");
        options3Items_03_02.add("丰南区");
        options3Items_03_02.add("丰润区");
        options3Items_03_02.add("滦县");
        options3Items_03_02.add("滦南县");
        options3Items_03_02.add("乐亭县");
        options3Items_03_02.add("迁西县");
        options3Items_03_02.add("玉田县");
        options3Items_03_02.add("唐海县");
        options3Items_03_02.add("遵化市");
        options3Items_03_02.add("迁安市");
        options3Items_03.add(options3Items_03_02);//唐山完
        // Qinhuangdao is index 2, with an 8-entry list.
        options2Items_03.add("秦皇岛市");
        ArrayList<String> options3Items_03_03 = new ArrayList<>();//秦皇岛
        options3Items_03_03.add("市辖区");
        options3Items_03_03.add("海港区");
        options3Items_03_03.add("山海关区");
        options3Items_03_03.add("北戴河区");
        options3Items_03_03.add("青龙满族自治县");
        options3Items_03_03.add("昌黎县");
        options3Items_03_03.add("抚宁县");
        options3Items_03_03.add("卢龙县");
        options3Items_03.add(options3Items_03_03);//秦皇岛完
        // Handan is index 3, with a 20-entry list.
        options2Items_03.add("邯郸市");
        ArrayList<String> options3Items_03_04 = new ArrayList<>();//邯郸
        options3Items_03_04.add("市辖区");
        options3Items_03_04.add("邯山区");
        options3Items_03_04.add("丛台区");
        options3Items_03_04.add("复兴区");
        options3Items_03_04.add("峰峰矿区");
        options3Items_03_04.add("邯郸县");
        options3Items_03_04.add("临漳县");
        options3Items_03_04.add("成安县");
        options3Items_03_04.add("大名县");
        options3Items_03_04.add("涉县");
        options3Items_03_04.add("磁县");
        options3Items_03_04.add("肥乡县");
        options3Items_03_04.add("永年县");
        options3Items_03_04.add("邱县");
        options3Items_03_04.add("鸡泽县");
        options3Items_03_04.add("广平县");
        options3Items_03_04.add("馆陶县");
        options3Items_03_04.add("魏县");
        options3Items_03_04.add("曲周县");
        options3Items_03_04.add("武安市");
        options3Items_03.add(options3Items_03_04);//邯郸完
        // Xingtai is index 4, and its list holds only "市辖区".
        options2Items_03.add("邢台市");
        ArrayList<String> options3Items_03_05 = new ArrayList<>();//邢台
        options3Items_03_05.add("市辖区");
        options3Items_03.add(options3Items_03_05);//邢台完
        // Both Hebei lists are appended only after all five cities are in place, so each outer
        // list gains a single element with five children.
        options2Items.add(options2Items_03);
        options3Items.add(options3Items_03);
    }
}
