/*
 * Maps the item-category detail response: the top-level wrapper holds one body with a category
 * summary, a property list, an untyped specs value, a request id and the server time. Properties
 * form a tree, from the property list to each property to a values node wrapping the selectable
 * values. Every field is private behind a plain getter and setter, and all counts and flags are
 * kept as strings. Each value also carries a client-side checked flag and a two-argument
 * constructor for building values locally.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ItemCatDetaileBean {

    /**
     * get_itemcat_detail_response : {"item_cat":{"display":"","id":"","item_count":"","name":"","next_level_count":"","parent_id":"","sku_count":"","sort":""},"item_props":{"item_prop":[{"can_custom_value":"","has_multi_values":"","is_required":"","name":"","values":{"value":[{"has_child":"","id":"","value":""}]}}]},"item_specs":"","request_id":"","server_now_time":""}
     */

    private GetItemcatDetailResponseBean get_itemcat_detail_response;

    /**
     * Returns null until the setter or a parser fills it; every nested getter below behaves the
     * same way, so null-check each level when walking down to the values.
     */
    public GetItemcatDetailResponseBean getGet_itemcat_detail_response() {
        return get_itemcat_detail_response;
    }

    public void setGet_itemcat_detail_response(GetItemcatDetailResponseBean get_itemcat_detail_response) {
        this.get_itemcat_detail_response = get_itemcat_detail_response;
    }

    /**
     * Body of the response; item_cat and item_props are nested objects, while item_specs,
     * request_id and server_now_time are flat values.
     */
    public static class GetItemcatDetailResponseBean {
        /**
         * item_cat : {"display":"","id":"","item_count":"","name":"","next_level_count":"","parent_id":"","sku_count":"","sort":""}
         * item_props : {"item_prop":[{"can_custom_value":"","has_multi_values":"","is_required":"","name":"","values":{"value":[{"has_child":"","id":"","value":""}]}}]}
         * item_specs :
         * request_id :
         * server_now_time :
         */

        private ItemCatBean item_cat;
        private ItemPropsBean item_props;
        /**
         * Typed Object, so it has no fixed structure; check its runtime type with instanceof
         * before casting.
         */
        private Object item_specs;
        private String request_id;
        /**
         * Server time kept as raw text with no format enforced, so parse it explicitly before
         * comparing times.
         */
        private String server_now_time;

        public ItemCatBean getItem_cat() {
            return item_cat;
        }

        public void setItem_cat(ItemCatBean item_cat) {
            this.item_cat = item_cat;
        }

        public ItemPropsBean getItem_props() {
            return item_props;
        }

        public void setItem_props(ItemPropsBean item_props) {
            this.item_props = item_props;
        }

        public Object getItem_specs() {
            return item_specs;
        }

        public void setItem_specs(Object item_specs) {
            this.item_specs = item_specs;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        /**
         * Category summary; item_count, next_level_count and sku_count are strings, so convert
         * them before arithmetic, e.g. Integer.parseInt("12") gives 12, while an empty string
         * throws NumberFormatException.
         */
        public static class ItemCatBean {
            /**
             * display :
             * id :
             * item_count :
             * name :
             * next_level_count :
             * parent_id :
             * sku_count :
             * sort :
             */

            private String display;
            private String id;
            private String item_count;
            private String name;
            private String next_level_count;
            private String parent_id;
            private String sku_count;
            /**
             * Also text; compare it numerically after parsing, since string order places "10"
             * before "9".
             */
            private String sort;

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem_count() {
                return item_count;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNext_level_count() {
                return next_level_count;
            }

            public void setNext_level_count(String next_level_count) {
                this.next_level_count = next_level_count;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getSku_count() {
                return sku_count;
            }

            public void setSku_count(String sku_count) {
                this.sku_count = sku_count;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }

        /**
         * Wrapper whose only content is the property list; item_prop is null if never set, not an
         * empty list.
         */
        public static class ItemPropsBean {
            private List<ItemPropBean> item_prop;

            public List<ItemPropBean> getItem_prop() {
                return item_prop;
            }

            public void setItem_prop(List<ItemPropBean> item_prop) {
                this.item_prop = item_prop;
            }

            /**
             * One property of the category; its selectable values sit two levels down, under
             * values and then value.
             */
            public static class ItemPropBean {
                /**
                 * can_custom_value :
                 * has_multi_values :
                 * is_required :
                 * name :
                 * values : {"value":[{"has_child":"","id":"","value":""}]}
                 */

                private String can_custom_value;
                /**
                 * can_custom_value, has_multi_values and is_required are strings, not booleans;
                 * compare their text rather than using them in boolean expressions.
                 */
                private String has_multi_values;
                private String is_required;
                private String name;
                private ValuesBean values;

                public String getCan_custom_value() {
                    return can_custom_value;
                }

                public void setCan_custom_value(String can_custom_value) {
                    this.can_custom_value = can_custom_value;
                }

                public String getHas_multi_values() {
                    return has_multi_values;
                }

                public void setHas_multi_values(String has_multi_values) {
                    this.has_multi_values = has_multi_values;
                }

                public String getIs_required() {
                    return is_required;
                }

                public void setIs_required(String is_required) {
                    this.is_required = is_required;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public ValuesBean getValues() {
                    return values;
                }

                public void setValues(ValuesBean values) {
                    this.values = values;
                }

                /**
                 * Extra layer between a property and its value list, matching the nested
                 * values.value shape of the response.
                 */
                public static class ValuesBean {
                    private List<ValueBean> value;

                    public List<ValueBean> getValue() {
                        return value;
                    }

                    public void setValue(List<ValueBean> value) {
                        this.value = value;
                    }

                    /**
                     * One selectable value of a property; besides the response fields it keeps a
                     * checked flag for the client.
                     */
                    public static class ValueBean {
                        /**
                         * has_child :
                         * id :
                         * value :
                         */
                        boolean isChecked;

                        private String has_child;
                        private String id;
                        private String value;

                        /**
                         * isChecked is package-private and has no key in the sample response, so
                         * it starts false and changes only through setChecked or direct access;
                         * the other setters leave it alone.
                         */
                        public boolean isChecked() {
                            return isChecked;
                        }

                        public void setChecked(boolean checked) {
                            isChecked = checked;
                        }

                        public String getHas_child() {
                            return has_child;
                        }

                        public void setHas_child(String has_child) {
                            this.has_child = has_child;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        /**
                         * Declaring the two-argument constructor removes Java's implicit
                         * no-argument one, so this explicit one keeps no-argument creation
                         * possible, for example by reflection.
                         */
                        public ValueBean() {
                        }

                        /**
                         * The first argument goes into value, the second into id; has_child stays
                         * null and isChecked false. Example: new ValueBean("Red", "7") gives
                         * getValue() "Red" and getId() "7".
                         */
                        public ValueBean(String name, String id) {
                            this.id = id;
                            this.value = name;
                        }
                    }
                }
            }
        }
    }
}
