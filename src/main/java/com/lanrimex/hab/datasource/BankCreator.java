/*
 * Builds a fixed catalogue of bank entries for the datasource layer. One static method creates a
 * fresh ArrayList, appends 98 BankEntry objects in a set order and returns it. Each entry is built
 * from four strings: a display name, an identifier formed as "ic_bank_" plus a lowercase
 * Latin-letter token, usually that same token again, and a shorter letter code. No state is shared
 * between calls, and no call has to come first.
 */
package com.lanrimex.hab.datasource;

import com.lanrimex.hab.datasource.entry.BankEntry;

import java.util.ArrayList;

/**
 * Has no fields and declares no constructor, so all of its work happens in the static method
 * below.
 */
public class BankCreator {
    /**
     * Takes no arguments and keeps no cache, so every call builds all 98 entries again. A caller
     * can sort, filter or remove from its own list without changing what other callers receive.
     * The returned order follows the add calls below: index 0 is the first entry and index 97 is
     * the last.
     */
    public static ArrayList<BankEntry> List() {
        // Starts at default capacity and grows as the 98 entries are appended; nothing else holds
        // a reference to it before it is returned.
        ArrayList<BankEntry> list = new ArrayList<>();
        // Shows the argument pattern. The second argument is "ic_bank_" followed by the third,
        // "gongshangyinhang". The fourth, "gsyh", takes the first letter of each syllable:
        // gong-shang-yin-hang gives g-s-y-h. A new bank needs all four values in this order.
        list.add(new BankEntry("工商银行","ic_bank_gongshangyinhang","gongshangyinhang","gsyh"));
        list.add(new BankEntry("建设银行","ic_bank_jiansheyinhang","jiansheyinhang","jsyh"));
        list.add(new BankEntry("农业银行","ic_bank_nongyeyinhang","nongyeyinhang","nyyh"));
        list.add(new BankEntry("中国银行","ic_bank_zhongguoyinhang","zhongguoyinhang","zgyh"));
        list.add(new BankEntry("交通银行","ic_bank_jiaotongyinhang","jiaotongyinhang","jtyh"));

        list.add(new BankEntry("招商银行","ic_bank_zhaoshangyinhang","zhaoshangyinhang","zsyh"));
        list.add(new BankEntry("兴业银行","ic_bank_xingyeyinhang","xingyeyinhang","xyyh"));
        // Here the third value joins two tokens, "pudongfazhanyinhang" and "pufayinhang", and the
        // fourth joins their codes, "pdfzyh" and "pfyh". The second value carries only the shorter
        // token. Matching text against the third or fourth value can therefore hit either form.
        list.add(new BankEntry("浦东发展银行","ic_bank_pufayinhang","pudongfazhanyinhangpufayinhang","pdfzyhpfyh"));
        list.add(new BankEntry("邮政储蓄银行","ic_bank_youzhengchuxuyinhang","youzhengchuxuyinhang","yzcxyh"));
        list.add(new BankEntry("民生银行","ic_bank_minshengyinhang","minshengyinhang","msyh"));

        list.add(new BankEntry("中信银行","ic_bank_zhongxinyinhang","zhongxinyinhang","zxyh"));
        list.add(new BankEntry("光大银行","ic_bank_guangdayinhang","guangdayinhang","gdyh"));
        list.add(new BankEntry("平安银行","ic_bank_pinganyinhan","pinganyinhan","payh"));
        list.add(new BankEntry("华夏银行","ic_bank_huaxiayinhang","huaxiayinhang","hxyh"));
        list.add(new BankEntry("北京银行","ic_bank_beijingyinhang","beijingyinhang","bjyh"));

        list.add(new BankEntry("广发银行","ic_bank_guangfayinhang","guangfayinhang","gfyh"));
        list.add(new BankEntry("上海银行","ic_bank_shanghaiyinhang","shanghaiyinhang","shyh"));
        // The fourth value "jsyh" is also used by the second entry and by a later entry in the
        // list. That value alone does not pick out one bank, so code that matches on it can get
        // several results.
        list.add(new BankEntry("江苏银行","ic_bank_jiangsuyinhang","jiangsuyinhang","jsyh"));
        list.add(new BankEntry("浙商银行","ic_bank_zheshangyinhang","zheshangyinhang","zsyh"));
        list.add(new BankEntry("重庆农商银行","ic_bank_chongqingnongshangyinhang","chongqingnongshangyinhang","cqnsyh"));

        list.add(new BankEntry("南京银行","ic_bank_nanjingyinhang","nanjingyinhang","njyh"));
        list.add(new BankEntry("宁波银行","ic_bank_ningboyinhang","ningboyinhang","nbyh"));
        list.add(new BankEntry("上海农商银行","ic_bank_shanghainongshangyinhang","shanghainongshangyinhang","shnsyh"));
        list.add(new BankEntry("徽商银行","ic_bank_huishangyinhang","huishangyinhang","hsyh"));
        list.add(new BankEntry("盛京银行","ic_bank_shengjingyinhang","shengjingyinhang","sjyh"));

        list.add(new BankEntry("渤海银行","ic_bank_bohaiyinhang","bohaiyinhang","bhyh"));
        list.add(new BankEntry("广州农商银行","ic_bank_guangzhounongshangyinhang","guangzhounongshangyinhang","gznsyh"));
        list.add(new BankEntry("北京农商银行","ic_bank_beijingnongshangyinhang","beijingnongshangyinhang","bjnsyh"));
        list.add(new BankEntry("杭州银行","ic_bank_hangzhouyinhang","hangzhouyinhang","hzyh"));
        list.add(new BankEntry("天津银行","ic_bank_tianjinyinhang","tianjinyinhang","tjyh"));

        list.add(new BankEntry("哈尔滨银行","ic_bank_haerbinyinhang","haerbinyinhang","hebyh"));
        list.add(new BankEntry("厦门国际银行","ic_bank_xiamenguojiyinhang","xiamenguojiyinhang","xmgjyh"));
        list.add(new BankEntry("中原银行","ic_bank_zhongyuanyinhang","zhongyuanyinhang","zyyh"));
        list.add(new BankEntry("广州银行","ic_bank_guangzhouyinhang","guangzhouyinhang","gzyh"));
        list.add(new BankEntry("江西银行","ic_bank_jiangxiyinhang","jiangxiyinhang","jxyh"));

        list.add(new BankEntry("成都银行","ic_bank_chengduyinhang","chengduyinhang","cdyh"));
        list.add(new BankEntry("长沙银行","ic_bank_changshayinhang","changshayinhang","csyh"));
        list.add(new BankEntry("贵阳银行","ic_bank_guiyangyinhang","guiyangyinhang","gyyh"));
        list.add(new BankEntry("昆仑银行","ic_bank_kunlunyinhang","kunlunyinhang","klyh"));
        list.add(new BankEntry("东莞农商银行","ic_bank_dongguannongshangyinhang","dongguannongshangyinhang","dgnsyh"));

        list.add(new BankEntry("郑州银行","ic_bank_zhengzhouyinhang","zhengzhouyinhang","zzyh"));
        list.add(new BankEntry("重庆银行","ic_bank_chongqingyinhang","chongqingyinhang","cqyh"));
        list.add(new BankEntry("顺德农商银行","ic_bank_shundenongshangyinhang","shundenongshangyinhang","sdnsyh"));
        list.add(new BankEntry("深圳农商银行","ic_bank_shenzhennongshangyinhang","shenzhennongshangyinhang","sznsyh"));
        list.add(new BankEntry("大连银行","ic_bank_dalianyinhang","dalianyinhang","dlyh"));

        list.add(new BankEntry("河北银行","ic_bank_hebeiyinhang","hebeiyinhang","hbyh"));
        // The fourth value "gzyh" matches an earlier entry whose third value is
        // "guangzhouyinhang". The next line's "gsyh" matches the very first entry. Their third
        // values differ, and those are what tell such pairs apart.
        list.add(new BankEntry("贵州银行","ic_bank_guizhouyinhang","guizhouyinhang","gzyh"));
        list.add(new BankEntry("甘肃银行","ic_bank_gansuyinhang","gansuyinhang","gsyh"));
        list.add(new BankEntry("天津农商银行","ic_bank_tianjinnongshangyinhang","tianjinnongshangyinhang","tjnsyh"));
        list.add(new BankEntry("吉林银行","ic_bank_jilinyinhang","jilinyinhang","jlyh"));

        list.add(new BankEntry("苏州银行","ic_bank_suzhouyinhang","suzhouyinhang","szyh"));
        list.add(new BankEntry("九江银行","ic_bank_jiujiangyinhang","jiujiangyinhang","jjyh"));
        list.add(new BankEntry("江南农商银行","ic_bank_jiangnannongshangyinhang","jiangnannongshangyinhang","jnnsyh"));
        list.add(new BankEntry("武汉农商银行","ic_bank_wuhannongshangyinhang","wuhannongshangyinhang","whnsyh"));
        list.add(new BankEntry("华融湘江银行","ic_bank_huarongxiangjiangyinhang","huarongxiangjiangyinhang","hrxjyh"));

        list.add(new BankEntry("青岛农商银行","ic_bank_qingdaonongshangyinhang","qingdaonongshangyinhang","qdnsyh"));
        list.add(new BankEntry("湖北银行","ic_bank_hubeiyinhang","hubeiyinhang","hbyh"));
        list.add(new BankEntry("东莞银行","ic_bank_dongguanyinhang","dongguanyinhang","dgyh"));
        list.add(new BankEntry("兰州银行","ic_bank_lanzhouyinhang","lanzhouyinhang","lzyh"));
        list.add(new BankEntry("汉口银行","ic_bank_hankouyinhang","hankouyinhang","hkyh"));

        list.add(new BankEntry("西安银行","ic_bank_xianyinhang","xianyinhang","xayh"));
        list.add(new BankEntry("洛阳银行","ic_bank_luoyangyinhang","luoyangyinhang","lyyh"));
        list.add(new BankEntry("青岛银行","ic_bank_qingdaoyinhang","qingdaoyinhang","qdyh"));
        list.add(new BankEntry("齐鲁银行","ic_bank_qiluyinhang","qiluyinhang","qlyh"));
        list.add(new BankEntry("杭州联合银行","ic_bank_hangzhoulianheyinhang","hangzhoulianheyinhang","hzlhyh"));

        list.add(new BankEntry("桂林银行","ic_bank_guilinyinhang","guilinyinhang","glyh"));
        list.add(new BankEntry("南海农商银行","ic_bank_nanhainongshangyinhang","nanhainongshangyinhang","nhnsyh"));
        list.add(new BankEntry("晋商银行","ic_bank_jinshangyinhang","jinshangyinhang","jsyh"));
        list.add(new BankEntry("台州银行","ic_bank_taizhouyinhang","taizhouyinhang","tzyh"));
        list.add(new BankEntry("浙江稠州商业银行","ic_bank_zhejiangchouzhoushangyeyinhang","zhejiangchouzhoushangyeyinhang","zjczsyyh"));

        // The fourth value here repeats the full token "longjiangyinhang" instead of a short code,
        // as a later entry does too. Code that relies on the length or shape of the fourth value
        // has to allow for this.
        list.add(new BankEntry("龙江银行","ic_bank_longjiangyinhang","longjiangyinhang","longjiangyinhang"));
        list.add(new BankEntry("四川天府银行","ic_bank_sichuantianfuyinhang","sichuantianfuyinhang","sctfyh"));
        list.add(new BankEntry("广东南粤银行","ic_bank_guangdongnanyueyinhang","guangdongnanyueyinhang","gdnyyh"));
        list.add(new BankEntry("唐山银行","ic_bank_tangshanyinhang","tangshanyinhang","tsyh"));
        list.add(new BankEntry("富滇银行","ic_bank_fudianyinhang","fudianyinhang","fdyh"));

        list.add(new BankEntry("长安银行","ic_bank_changanyinhang","changanyinhang","cayh"));
        list.add(new BankEntry("广西北部湾银行","ic_bank_guangxibeibuwanyinhang","guangxibeibuwanyinhang","gxbbwyh"));
        list.add(new BankEntry("柳州银行","ic_bank_liuzhouyinhang","liuzhouyinhang","lzyh"));
        list.add(new BankEntry("潍坊银行","ic_bank_langfangyinhang","langfangyinhang","lfyh"));
        list.add(new BankEntry("威海商业银行","ic_bank_weihaishangyeyinhang","weihaishangyeyinhang","whsyyh"));

        list.add(new BankEntry("温州银行","ic_bank_wenzhouyinhang","wenzhouyinhang","wzyh"));
        list.add(new BankEntry("重庆三峡银行","ic_bank_chongqingsanxiayinhang","chongqingsanxiayinhang","cqsxyh"));
        list.add(new BankEntry("乌鲁木齐银行","ic_bank_wulumuqiyinhang","wulumuqiyinhang","wulumuqiyinhang"));
        list.add(new BankEntry("广东华兴银行","ic_bank_guangdonghuaxingyinhang","guangdonghuaxingyinhang","gdhxyh"));
        // Unlike its neighbours, this entry's third value equals its second, "ic_bank_" prefix
        // included. Its fourth value "csnsyh" is also shared with the entry that follows.
        list.add(new BankEntry("长沙农商银行","ic_bank_changshanongshangyinhang","ic_bank_changshanongshangyinhang","csnsyh"));

        list.add(new BankEntry("常熟农商银行","ic_bank_changshunongshangyinhang","changshunongshangyinhang","csnsyh"));
        list.add(new BankEntry("厦门银行","ic_bank_xiamenyinhang","xiamenyinhang","xmyh"));
        list.add(new BankEntry("浙江泰隆商业银行","ic_bank_zhejiangtailongshangyeyinhang","zhejiangtailongshangyeyinhang","zjtlsyyh"));
        list.add(new BankEntry("张家口银行","ic_bank_zhangjiakouyinhang","zhangjiakouyinhang","zjkyh"));
        list.add(new BankEntry("珠海华润银行","ic_bank_zhuhaihuarunyinhang","zhuhaihuarunyinhang","zhhryh"));

        list.add(new BankEntry("日照银行","ic_bank_rizhaoyinhang","rizhaoyinhang","rzyh"));
        list.add(new BankEntry("九台农商银行","ic_bank_jiutainongshangyinhang","jiutainongshangyinhang","jtnsyh"));
        list.add(new BankEntry("齐商银行","ic_bank_qishangyinhang","qishangyinhang","qsyh"));
        list.add(new BankEntry("紫金农商银行","ic_bank_zijinnongshangyinhang","zijinnongshangyinhang","zjnsyh"));
        list.add(new BankEntry("阜新银行","ic_bank_fuxinyinhang","fuxinyinhang","fxyh"));

        // The last group holds three entries instead of the usual five, which brings the total to
        // 98: nineteen groups of five plus these three.
        list.add(new BankEntry("天津滨海农商银行","ic_bank_tianjinbinhainongshangyinhang","tianjinbinhainongshangyinhang","tjbhnsyh"));
        list.add(new BankEntry("深圳前海微众银行","ic_bank_shenzhenqianhaiweizhongyinhang","shenzhenqianhaiweizhongyinhang","szqhwzyh"));
        list.add(new BankEntry("宁夏银行","ic_bank_ningxiayinhang","ningxiayinhang","nxyh"));
        // Returned as the concrete ArrayList type, so callers get indexed access and can change
        // this fresh copy directly.
        return list;
    }
}
