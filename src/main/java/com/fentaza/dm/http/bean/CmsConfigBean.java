/*
 * Holds the CMS configuration as a tree of plain data holders: the top-level object groups its
 * settings under nested static classes, and lists of shared item types (CmsConfigItemBean,
 * CmsMineItemBean) carry repeated entries. No method does more than read or write one field, so
 * there is no shared state beyond the fields themselves and no required call order. Any field that
 * is never set stays null, or 0 for the int version. Getters hand back the same object and list
 * references the setters stored, so a caller that changes a returned list changes the bean's
 * content.
 */
package com.fentaza.dm.http.bean;

import java.util.List;

/**
 * @description: CMS接口返回数据
 */
public class CmsConfigBean {

    /**
     * The nine top-level fields are independent and each stays null until its setter runs, so a
     * reader of, for example, getHome() must handle null before walking into the nested lists.
     */
    private FrontPageBean front_page;
    private TradePageBean trade_page;
    private ImConfigBean im_config;
    private HomeBean home;
    private MineBean mine;
    private RegisterBean register;
    private TradeBean trade;
    /**
     * Stored as the exact list passed to the setter; an empty list and null are distinct states,
     * and this bean never turns one into the other.
     */
    private List<CmsConfigItemBean> splash_screen;
    /**
     * The field name and its type name differ; the accessors follow the field name, getUi_popup
     * and setUi_popup.
     */
    private IntroducePop ui_popup;


    public FrontPageBean getFront_page() {
        return front_page;
    }

    public void setFront_page(FrontPageBean front_page) {
        this.front_page = front_page;
    }

    public TradePageBean getTrade_page() {
        return trade_page;
    }

    public void setTrade_page(TradePageBean trade_page) {
        this.trade_page = trade_page;
    }

    public ImConfigBean getIm_config() {
        return im_config;
    }

    public void setIm_config(ImConfigBean im_config) {
        this.im_config = im_config;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public MineBean getMine() {
        return mine;
    }

    public void setMine(MineBean mine) {
        this.mine = mine;
    }

    public RegisterBean getRegister() {
        return register;
    }

    public void setRegister(RegisterBean register) {
        this.register = register;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    /**
     * Returns the stored reference itself, not a copy: adding to or removing from the returned
     * list alters what every later caller of this getter sees.
     */
    public List<CmsConfigItemBean> getSplash_screen() {
        return splash_screen;
    }

    public void setSplash_screen(List<CmsConfigItemBean> splash_screen) {
        this.splash_screen = splash_screen;
    }

    public IntroducePop getUi_popup() {
        return ui_popup;
    }

    public void setUi_popup(IntroducePop ui_popup) {
        this.ui_popup = ui_popup;
    }

    public static class FrontPageBean {
        /**
         * A primitive int, so when it is never set it reads 0 rather than null, and an unset value
         * cannot be told apart from an explicit 0.
         */
        private int version;
        private String download_url;
        private String h5_url;
        /**
         * Held as text, not as a boolean: any decision based on it needs a string comparison by
         * the caller, and null, meaning never set, must be handled separately.
         */
        private String fallback_to_h5;
        private String msgbox_url;
        /**
         * Separate from RegisterBean.registerUrl; the two fields are filled and read
         * independently, and nothing here keeps them in step.
         */
        private String register_url;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getFallback_to_h5() {
            return fallback_to_h5;
        }

        public void setFallback_to_h5(String fallback_to_h5) {
            this.fallback_to_h5 = fallback_to_h5;
        }

        public String getMsgbox_url() {
            return msgbox_url;
        }

        public void setMsgbox_url(String msgbox_url) {
            this.msgbox_url = msgbox_url;
        }

        public String getRegister_url() {
            return register_url;
        }

        public void setRegister_url(String register_url) {
            this.register_url = register_url;
        }
    }

    public static class TradePageBean {
        private String trade_icon;
        private String trade_promo_text;

        public String getTrade_icon() {
            return trade_icon;
        }

        public void setTrade_icon(String trade_icon) {
            this.trade_icon = trade_icon;
        }

        public String getTrade_promo_text() {
            return trade_promo_text;
        }

        public void setTrade_promo_text(String trade_promo_text) {
            this.trade_promo_text = trade_promo_text;
        }
    }

    public static class ImConfigBean {
        /**
         * A String rather than a boolean, so callers compare text to decide visibility; null means
         * the value was never set.
         */
        private String isShow;
        private String href;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * Groups seven lists: four reuse CmsConfigItemBean, and three use item types nested in this
     * class. Each list is null until set.
     */
    public static class HomeBean {
        private List<CmsConfigItemBean> hot_topics;
        private List<CmsConfigItemBean> initial_popup;
        private List<CmsConfigItemBean> rt_slideshow;
        private List<CmsConfigItemBean> banner;
        private List<RecommendedProductsBean> recommended_products;
        private List<TopBtnBean> top_btn;
        private List<BotBtnBean> bot_btn;

        /**
         * The accessors are declared in a different order from the fields; that has no effect,
         * since each pair touches only its own field.
         */
        public List<CmsConfigItemBean> getInitial_popup() {
            return initial_popup;
        }

        public void setInitial_popup(List<CmsConfigItemBean> initial_popup) {
            this.initial_popup = initial_popup;
        }

        public List<CmsConfigItemBean> getBanner() {
            return banner;
        }

        public void setBanner(List<CmsConfigItemBean> banner) {
            this.banner = banner;
        }

        public List<CmsConfigItemBean> getRt_slideshow() {
            return rt_slideshow;
        }

        public void setRt_slideshow(List<CmsConfigItemBean> rt_slideshow) {
            this.rt_slideshow = rt_slideshow;
        }

        public List<RecommendedProductsBean> getRecommended_products() {
            return recommended_products;
        }

        public void setRecommended_products(List<RecommendedProductsBean> recommended_products) {
            this.recommended_products = recommended_products;
        }

        public List<TopBtnBean> getTop_btn() {
            return top_btn;
        }

        public void setTop_btn(List<TopBtnBean> top_btn) {
            this.top_btn = top_btn;
        }

        public List<BotBtnBean> getBot_btn() {
            return bot_btn;
        }

        public void setBot_btn(List<BotBtnBean> bot_btn) {
            this.bot_btn = bot_btn;
        }

        public List<CmsConfigItemBean> getHot_topics() {
            return hot_topics;
        }

        public void setHot_topics(List<CmsConfigItemBean> hot_topics) {
            this.hot_topics = hot_topics;
        }

        /**
         * One entry of the recommended_products list; all three fields are plain strings with no
         * checks, so any of them may be null.
         */
        public static class RecommendedProductsBean {

            private String title;
            private String pid;
            private String name;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Carries two parallel slots, suffixed 1 and 2, each with its own texts, picture and link;
         * they are separate fields, so filling one slot leaves the other null.
         */
        public static class TopBtnBean {
            private String title;
            /**
             * Held as a string, so callers compare text to branch on it; null when never set.
             */
            private String login_type;
            private String lg_text1;
            private String sm_text1;
            private String pic1;
            private String href1;
            private String lg_text2;
            private String sm_text2;
            private String pic2;
            private String href2;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogin_type() {
                return login_type;
            }

            public void setLogin_type(String login_type) {
                this.login_type = login_type;
            }

            public String getLg_text1() {
                return lg_text1;
            }

            public void setLg_text1(String lg_text1) {
                this.lg_text1 = lg_text1;
            }

            public String getSm_text1() {
                return sm_text1;
            }

            public void setSm_text1(String sm_text1) {
                this.sm_text1 = sm_text1;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getHref1() {
                return href1;
            }

            public void setHref1(String href1) {
                this.href1 = href1;
            }

            public String getLg_text2() {
                return lg_text2;
            }

            public void setLg_text2(String lg_text2) {
                this.lg_text2 = lg_text2;
            }

            public String getSm_text2() {
                return sm_text2;
            }

            public void setSm_text2(String sm_text2) {
                this.sm_text2 = sm_text2;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            public String getHref2() {
                return href2;
            }

            public void setHref2(String href2) {
                this.href2 = href2;
            }
        }

        /**
         * One entry of the bot_btn list, holding a text, a picture and a link with no validation
         * or defaults.
         */
        public static class BotBtnBean {
            private String text;
            private String pic;
            private String href;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }

    /**
     * Both lists hold CmsMineItemBean, not CmsConfigItemBean, so their entries have a different
     * shape from the other item lists in this file.
     */
    public static class MineBean {
        private List<CmsMineItemBean> top_menu;
        private List<CmsMineItemBean> bot_menu;

        public List<CmsMineItemBean> getTop_menu() {
            return top_menu;
        }

        public void setTop_menu(List<CmsMineItemBean> top_menu) {
            this.top_menu = top_menu;
        }

        public List<CmsMineItemBean> getBot_menu() {
            return bot_menu;
        }

        public void setBot_menu(List<CmsMineItemBean> bot_menu) {
            this.bot_menu = bot_menu;
        }
    }

    /**
     * Mixes a camelCase field, registerUrl, with underscore-named ones; each accessor keeps its
     * field's spelling as written.
     */
    public static class RegisterBean {
        private String registerUrl;
        private List<CmsConfigItemBean> quit_popup;
        /**
         * A single item, unlike quit_popup and the banners, which are lists; a caller reads it
         * directly rather than picking an element.
         */
        private CmsConfigItemBean success_popup;

        private List<CmsConfigItemBean> register_banner ;
        /**
         * success_banner1 and success_banner2 are two separate lists, each set and read on its
         * own.
         */
        private List<CmsConfigItemBean> success_banner1 ;
        private List<CmsConfigItemBean> success_banner2 ;

        public String getRegisterUrl() {
            return registerUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
        }

        public List<CmsConfigItemBean> getQuit_popup() {
            return quit_popup;
        }

        public void setQuit_popup(List<CmsConfigItemBean> quit_popup) {
            this.quit_popup = quit_popup;
        }

        public CmsConfigItemBean getSuccess_popup() {
            return success_popup;
        }

        public void setSuccess_popup(CmsConfigItemBean success_popup) {
            this.success_popup = success_popup;
        }

        public List<CmsConfigItemBean> getRegister_banner() {
            return register_banner;
        }

        public void setRegister_banner(List<CmsConfigItemBean> register_banner) {
            this.register_banner = register_banner;
        }

        public List<CmsConfigItemBean> getSuccess_banner1() {
            return success_banner1;
        }

        public void setSuccess_banner1(List<CmsConfigItemBean> success_banner1) {
            this.success_banner1 = success_banner1;
        }

        public List<CmsConfigItemBean> getSuccess_banner2() {
            return success_banner2;
        }

        public void setSuccess_banner2(List<CmsConfigItemBean> success_banner2) {
            this.success_banner2 = success_banner2;
        }
    }

    /**
     * Holds one nested RegBtnBean object plus a list of AdvantagesBean entries; either may be null
     * if never set.
     */
    public static class TradeBean {
        private String slogan;
        private RegBtnBean reg_btn;
        private List<AdvantagesBean> advantages;

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public RegBtnBean getReg_btn() {
            return reg_btn;
        }

        public void setReg_btn(RegBtnBean reg_btn) {
            this.reg_btn = reg_btn;
        }

        public List<AdvantagesBean> getAdvantages() {
            return advantages;
        }

        public void setAdvantages(List<AdvantagesBean> advantages) {
            this.advantages = advantages;
        }

        public static class RegBtnBean {
            private String pic;
            private String text_w;
            private String text_highlighted;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getText_w() {
                return text_w;
            }

            public void setText_w(String text_w) {
                this.text_w = text_w;
            }

            public String getText_highlighted() {
                return text_highlighted;
            }

            public void setText_highlighted(String text_highlighted) {
                this.text_highlighted = text_highlighted;
            }
        }

        public static class AdvantagesBean {
            private String icon;
            private String top_text;
            private String bot_text;
            /**
             * Stored as a String, so ordering entries by it compares text: "10" sorts before "2"
             * unless a caller converts it to a number first.
             */
            private String index;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTop_text() {
                return top_text;
            }

            public void setTop_text(String top_text) {
                this.top_text = top_text;
            }

            public String getBot_text() {
                return bot_text;
            }

            public void setBot_text(String bot_text) {
                this.bot_text = bot_text;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }
        }
    }

    /**
     * Three fixed slots, each an IntroduceBean, rather than a list; supporting a fourth would need
     * a new field with its own accessors.
     */
    public static class IntroducePop {
        private IntroduceBean type1;
        private IntroduceBean type2;
        private IntroduceBean type3;

        public IntroduceBean getType1() {
            return type1;
        }

        public void setType1(IntroduceBean type1) {
            this.type1 = type1;
        }

        public IntroduceBean getType2() {
            return type2;
        }

        public void setType2(IntroduceBean type2) {
            this.type2 = type2;
        }

        public IntroduceBean getType3() {
            return type3;
        }

        public void setType3(IntroduceBean type3) {
            this.type3 = type3;
        }

        public static class IntroduceBean {
            private String title;
            /**
             * Each IntroduceBean carries its own text flag, so the three slots in IntroducePop are
             * shown or hidden independently.
             */
            private String isShow;
            private String content;
            private String buttonText;
            /**
             * Kept apart from content; the two strings are set and read separately, and neither is
             * derived from the other.
             */
            private String content_text;


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getButtonText() {
                return buttonText;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public String getContent_text() {
                return content_text;
            }

            public void setContent_text(String content_text) {
                this.content_text = content_text;
            }
        }
    }
}
