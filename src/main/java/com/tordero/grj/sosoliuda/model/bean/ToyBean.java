/*
 * Holds a nested tree of data with no behaviour beyond getters and setters. ToyBean wraps one
 * GetCommodityMenuEntity, which splits into a CommodityListEntity holding a list of
 * CommodityEntity items and a MenuListEntity holding a list of MenuEntity items. Each MenuEntity
 * can in turn carry an MlistEntity with a list of MEntity, and CommodityEntity, MenuEntity and
 * MEntity may each carry a ToyBean1. Nothing is created eagerly, so every reference level stays
 * null until its setter runs, and callers walking the tree must check each step.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * Root of the tree; its single reference starts null and is replaced wholesale by the setter.
 */
public class ToyBean {

    /**
     * Single reference to the whole commodity-and-menu payload; getGet_commodity_menu returns null
     * before it is set.
     */
    private GetCommodityMenuEntity get_commodity_menu;

    public void setGet_commodity_menu(GetCommodityMenuEntity get_commodity_menu) {
        this.get_commodity_menu = get_commodity_menu;
    }

    public GetCommodityMenuEntity getGet_commodity_menu() {
        return get_commodity_menu;
    }

    /**
     * Static nested class, so it can be created without a ToyBean; it joins the commodity branch
     * and the menu branch, which do not depend on each other.
     */
    public static class GetCommodityMenuEntity {

        /**
         * Commodity branch; null until setCommodity_list is called, and independent of menu_list.
         */
        private CommodityListEntity commodity_list;
        /**
         * Written with its fully qualified nested name, which resolves to the same MenuListEntity
         * type defined below.
         */
        private ToyBean.GetCommodityMenuEntity.MenuListEntity menu_list;

        public void setCommodity_list(CommodityListEntity commodity_list) {
            this.commodity_list = commodity_list;
        }

        public void setMenu_list(ToyBean.GetCommodityMenuEntity.MenuListEntity menu_list) {
            this.menu_list = menu_list;
        }

        public CommodityListEntity getCommodity_list() {
            return commodity_list;
        }

        public ToyBean.GetCommodityMenuEntity.MenuListEntity getMenu_list() {
            return menu_list;
        }

        /**
         * Wrapper whose only job is to hold the commodity list one level down.
         */
        public static class CommodityListEntity {
            private List<CommodityEntity> commodity;

            /**
             * Stores the caller's list reference itself, and the getter hands that same reference
             * back, so changes made through either side show up in both.
             */
            public void setCommodity(List<CommodityEntity> commodity) {
                this.commodity = commodity;
            }

            public List<CommodityEntity> getCommodity() {
                return commodity;
            }

            /**
             * One commodity entry; its int fields default to 0 and its strings to null when not
             * set, so a 0 id cannot be told apart from a missing one.
             */
            public static class CommodityEntity {

                /**
                 * id and commodityid are separate fields with separate accessors; setting one does
                 * not touch the other.
                 */
                private int id;
                private int projecttypeid;
                private String titleimg;
                private String title;
                private int typeid;
                /**
                 * url is held as plain text with no format check.
                 */
                private String url;
                private int topicid;
                private int commodityid;
                /**
                 * commodityorder is only stored; nothing in this class sorts the list by it.
                 */
                private int commodityorder;
                /**
                 * Exposed through two readers, isbigimg() and getIsbigimg(), which return this
                 * same field.
                 */
                private boolean isbigimg;
                /**
                 * Kept as a String, so no date parsing or validation happens here.
                 */
                private String createdate;
                private String commodityintroduction;

                /**
                 * Optional attached ToyBean1, null unless setToy is called.
                 */
                private ToyBean1 toy;

                public ToyBean1 getToy() {
                    return toy;
                }

                public void setToy(ToyBean1 toy) {
                    this.toy = toy;
                }

                public boolean isbigimg() {
                    return isbigimg;
                }

                public String getCommodityintroduction() {
                    return commodityintroduction;
                }

                public void setCommodityintroduction(String commodityintroduction) {
                    this.commodityintroduction = commodityintroduction;
                }

                /**
                 * Setters assign fields directly with no checks, so negative or zero ids are
                 * stored as given.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setProjecttypeid(int projecttypeid) {
                    this.projecttypeid = projecttypeid;
                }

                public void setTitleimg(String titleimg) {
                    this.titleimg = titleimg;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTypeid(int typeid) {
                    this.typeid = typeid;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setTopicid(int topicid) {
                    this.topicid = topicid;
                }

                public void setCommodityid(int commodityid) {
                    this.commodityid = commodityid;
                }

                public void setCommodityorder(int commodityorder) {
                    this.commodityorder = commodityorder;
                }

                public void setIsbigimg(boolean isbigimg) {
                    this.isbigimg = isbigimg;
                }

                public void setCreatedate(String createdate) {
                    this.createdate = createdate;
                }

                public int getId() {
                    return id;
                }

                public int getProjecttypeid() {
                    return projecttypeid;
                }

                public String getTitleimg() {
                    return titleimg;
                }

                public String getTitle() {
                    return title;
                }

                public int getTypeid() {
                    return typeid;
                }

                public String getUrl() {
                    return url;
                }

                public int getTopicid() {
                    return topicid;
                }

                public int getCommodityid() {
                    return commodityid;
                }

                public int getCommodityorder() {
                    return commodityorder;
                }

                /**
                 * If the boolean field is renamed, both this getter and isbigimg() read it and
                 * both need updating.
                 */
                public boolean getIsbigimg() {
                    return isbigimg;
                }

                public String getCreatedate() {
                    return createdate;
                }
            }
        }

        /**
         * Wrapper holding the top-level menu list; it has the same shape as CommodityListEntity.
         */
        public static class MenuListEntity {
            /**
             * Null until setMenu is called; getMenu then returns that same list object.
             */
            private List<MenuEntity> menu;

            public void setMenu(List<MenuEntity> menu) {
                this.menu = menu;
            }

            public List<MenuEntity> getMenu() {
                return menu;
            }

            /**
             * One top-level menu entry with its own optional ToyBean1 and an optional MlistEntity
             * of sub-entries.
             */
            public static class MenuEntity {

                private int id;
                private String menuname;
                private int projecttypeid;
                /**
                 * fatherid and level are plain values; the parent-child shape of menus comes only
                 * from nesting MEntity inside MlistEntity, not from matching these ids.
                 */
                private int fatherid;
                private int level;
                private int typeid;
                private String url;
                private int topicid;
                private int commodityid;
                /**
                 * menuorder is stored as given; no ordering is applied here.
                 */
                private int menuorder;
                private String createdate;
                private ToyBean1 toy;
                public ToyBean1 getToy() {
                    return toy;
                }

                public void setToy(ToyBean1 toy) {
                    this.toy = toy;
                }
                /**
                 * Declared after the toy accessors but an ordinary instance field; it stays null
                 * until setMlist runs, so getMlist callers need a null check before calling getM.
                 */
                private ToyBean.GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity mlist;

                public void setId(int id) {
                    this.id = id;
                }

                public void setMenuname(String menuname) {
                    this.menuname = menuname;
                }

                public void setProjecttypeid(int projecttypeid) {
                    this.projecttypeid = projecttypeid;
                }

                public void setFatherid(int fatherid) {
                    this.fatherid = fatherid;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setTypeid(int typeid) {
                    this.typeid = typeid;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setTopicid(int topicid) {
                    this.topicid = topicid;
                }

                public void setCommodityid(int commodityid) {
                    this.commodityid = commodityid;
                }

                public void setMenuorder(int menuorder) {
                    this.menuorder = menuorder;
                }

                public void setCreatedate(String createdate) {
                    this.createdate = createdate;
                }

                /**
                 * Replaces any previous MlistEntity; passing null removes the sub-list.
                 */
                public void setMlist(ToyBean.GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity mlist) {
                    this.mlist = mlist;
                }

                public int getId() {
                    return id;
                }

                public String getMenuname() {
                    return menuname;
                }

                public int getProjecttypeid() {
                    return projecttypeid;
                }

                public int getFatherid() {
                    return fatherid;
                }

                public int getLevel() {
                    return level;
                }

                public int getTypeid() {
                    return typeid;
                }

                public String getUrl() {
                    return url;
                }

                public int getTopicid() {
                    return topicid;
                }

                public int getCommodityid() {
                    return commodityid;
                }

                public int getMenuorder() {
                    return menuorder;
                }

                public String getCreatedate() {
                    return createdate;
                }

                /**
                 * Returns the stored MlistEntity or null; there is no lazy creation.
                 */
                public ToyBean.GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity getMlist() {
                    return mlist;
                }

                /**
                 * Wrapper for the second-level list m, one per MenuEntity.
                 */
                public static class MlistEntity {
                    private List<ToyBean.GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity.MEntity>
                            m;

                    /**
                     * Stores the list reference as given, so getM can return an empty list or null
                     * depending on what was set.
                     */
                    public void setM(List<ToyBean.GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity.MEntity> m) {
                        this.m = m;
                    }

                    public List<ToyBean.GetCommodityMenuEntity.MenuListEntity.MenuEntity.MlistEntity.MEntity> getM() {
                        return m;
                    }

                    /**
                     * Second-level entry with the same fields as MenuEntity except that it has no
                     * further mlist, so the tree ends here.
                     */
                    public static class MEntity {

                        private int id;
                        private String menuname;
                        private int projecttypeid;
                        private int fatherid;
                        private int level;
                        private int typeid;
                        private String url;
                        private int topicid;
                        private int commodityid;
                        private int menuorder;
                        /**
                         * Typed Object rather than String as in MenuEntity, so getCreatedate
                         * returns whatever value was stored and callers must check its type before
                         * casting.
                         */
                        private Object createdate;
                        /**
                         * Optional ToyBean1, independent of the one on the parent MenuEntity.
                         */
                        private ToyBean1 toy;
                        public ToyBean1 getToy() {
                            return toy;
                        }

                        public void setToy(ToyBean1 toy) {
                            this.toy = toy;
                        }
                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setMenuname(String menuname) {
                            this.menuname = menuname;
                        }

                        public void setProjecttypeid(int projecttypeid) {
                            this.projecttypeid = projecttypeid;
                        }

                        public void setFatherid(int fatherid) {
                            this.fatherid = fatherid;
                        }

                        public void setLevel(int level) {
                            this.level = level;
                        }

                        public void setTypeid(int typeid) {
                            this.typeid = typeid;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        public void setTopicid(int topicid) {
                            this.topicid = topicid;
                        }

                        public void setCommodityid(int commodityid) {
                            this.commodityid = commodityid;
                        }

                        public void setMenuorder(int menuorder) {
                            this.menuorder = menuorder;
                        }

                        /**
                         * Accepts any object, including null or a number, since the field is
                         * untyped.
                         */
                        public void setCreatedate(Object createdate) {
                            this.createdate = createdate;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getMenuname() {
                            return menuname;
                        }

                        public int getProjecttypeid() {
                            return projecttypeid;
                        }

                        public int getFatherid() {
                            return fatherid;
                        }

                        public int getLevel() {
                            return level;
                        }

                        public int getTypeid() {
                            return typeid;
                        }

                        public String getUrl() {
                            return url;
                        }

                        public int getTopicid() {
                            return topicid;
                        }

                        public int getCommodityid() {
                            return commodityid;
                        }

                        public int getMenuorder() {
                            return menuorder;
                        }

                        /**
                         * Returns the raw stored Object; a caller expecting text must test with
                         * instanceof before casting to String.
                         */
                        public Object getCreatedate() {
                            return createdate;
                        }
                    }
                }
            }
        }
    }
}
