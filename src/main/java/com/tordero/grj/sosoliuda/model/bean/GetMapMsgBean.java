/*
 * Holds one map-record reply as plain mutable objects: a list of recorded coordinates, a list of
 * planned coordinates, a plan summary and a record summary, plus a request id. Nothing is
 * computed. Each setter stores its argument as given and each getter returns the stored reference,
 * so a list passed in is the same list read back, and changes made on either side are seen by
 * both. Every field starts as null, zero or false until it is set, so readers must handle a bean
 * that was filled only in part. All nested types are static, so each can be built without an outer
 * instance.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * The four parts are independent references, so any of them may be null while the others are set.
 */
public class GetMapMsgBean {

    /**
     * A wrapper whose single member is the ordered list of recorded points; it is null until
     * setRecord_coordinate_list runs.
     */
    private RecordCoordinateListEntity record_coordinate_list;

    /**
     * Has the same shape as the recorded list but holds planned points, whose entries also carry a
     * planid.
     */
    private RecordPlanningCoordinateListEntity record_planning_coordinate_list;

    /**
     * Written by setRecord_palan_model and read by getRecord_palan_model; those accessor names
     * spell the word differently from this field, so a search by either spelling alone finds only
     * half the uses.
     */
    private RecordPalanModelEntity record_plan_model;

    private RecordModelEntity record_model;
    /**
     * Kept as text; nothing here checks its form or whether it was set.
     */
    private String request_id;

    public void setRecord_coordinate_list(RecordCoordinateListEntity record_coordinate_list) {
        this.record_coordinate_list = record_coordinate_list;
    }

    public void setRecord_planning_coordinate_list(RecordPlanningCoordinateListEntity record_planning_coordinate_list) {
        this.record_planning_coordinate_list = record_planning_coordinate_list;
    }

    public void setRecord_palan_model(RecordPalanModelEntity record_palan_model) {
        this.record_plan_model = record_palan_model;
    }

    public void setRecord_model(RecordModelEntity record_model) {
        this.record_model = record_model;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public RecordCoordinateListEntity getRecord_coordinate_list() {
        return record_coordinate_list;
    }

    public RecordPlanningCoordinateListEntity getRecord_planning_coordinate_list() {
        return record_planning_coordinate_list;
    }

    public RecordPalanModelEntity getRecord_palan_model() {
        return record_plan_model;
    }

    public RecordModelEntity getRecord_model() {
        return record_model;
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * Holds the recorded track as one list of points. The list may be null, or empty if an empty
     * list was passed in, so code that iterates it must check for both.
     */
    public static class RecordCoordinateListEntity {
        private List<RecordCoordinateModelEntity> record_coordinate_model;

        public void setRecord_coordinate_model(List<RecordCoordinateModelEntity> record_coordinate_model) {
            this.record_coordinate_model = record_coordinate_model;
        }

        public List<RecordCoordinateModelEntity> getRecord_coordinate_model() {
            return record_coordinate_model;
        }

        /**
         * One recorded point. Coordinates are doubles with no range check, so an unset point reads
         * as 0.0, 0.0 and cannot be told apart, by these fields alone, from a real point at that
         * position.
         */
        public static class RecordCoordinateModelEntity {

            private int id;
            private double latitude;
            private double longitude;
            /**
             * May stay null; nothing in this class fills it from the coordinates.
             */
            private String address;
            /**
             * Defaults to false when never set, so an unset point and a point set to false read
             * the same.
             */
            private boolean isbreakpoint;

            public void setId(int id) {
                this.id = id;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIsbreakpoint(boolean isbreakpoint) {
                this.isbreakpoint = isbreakpoint;
            }

            public int getId() {
                return id;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getAddress() {
                return address;
            }

            public boolean getIsbreakpoint() {
                return isbreakpoint;
            }
        }
    }

    /**
     * Summary of one record. walkdate, step_starttime and step_endtime are plain strings, so no
     * date parsing or order check happens here, and a start later than the end is stored as given.
     */
    public static class RecordModelEntity {

        private int id;
        private String walkdate;
        /**
         * Held in an int, so values past Integer.MAX_VALUE must be narrowed before they reach the
         * setter.
         */
        private int stepcount;
        private int steptypeid;
        /**
         * No sign or range check is made, so a negative value is stored unchanged.
         */
        private double distance;
        private String startpoint;
        private String endpoint;
        private String step_starttime;

        public String getStep_starttime() {
            return step_starttime;
        }

        public void setStep_starttime(String step_starttime) {
            this.step_starttime = step_starttime;
        }

        public String getStep_endtime() {
            return step_endtime;
        }

        public void setStep_endtime(String step_endtime) {
            this.step_endtime = step_endtime;
        }

        /**
         * Declared after its accessors; Java lets the methods use it no matter where the field
         * sits in the class.
         */
        private String step_endtime;
        private int type;
        /**
         * Spelled islnternational in the field, the setter and the getter alike, so a rename must
         * change all three together.
         */
        private boolean islnternational;
        /**
         * Reads as false unless the setter is called with true.
         */
        private boolean isdelete;

        public void setId(int id) {
            this.id = id;
        }

        public void setWalkdate(String walkdate) {
            this.walkdate = walkdate;
        }

        public void setStepcount(int stepcount) {
            this.stepcount = stepcount;
        }

        public void setSteptypeid(int steptypeid) {
            this.steptypeid = steptypeid;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setStartpoint(String startpoint) {
            this.startpoint = startpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIslnternational(boolean islnternational) {
            this.islnternational = islnternational;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

        public int getId() {
            return id;
        }

        public String getWalkdate() {
            return walkdate;
        }

        public int getStepcount() {
            return stepcount;
        }

        public int getSteptypeid() {
            return steptypeid;
        }

        public double getDistance() {
            return distance;
        }

        public String getStartpoint() {
            return startpoint;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public int getType() {
            return type;
        }

        public boolean getIslnternational() {
            return islnternational;
        }

        public boolean getIsdelete() {
            return isdelete;
        }
    }

    /**
     * Twin of RecordCoordinateListEntity for the planned route. The two lists are separate objects
     * with no link enforced between them, so their lengths and orders may differ.
     */
    public static class RecordPlanningCoordinateListEntity {
        private List<RecordPlanningCoordinateModelEntity> record_planning_coordinate_model;

        public void setRecord_planning_coordinate_model(List<RecordPlanningCoordinateModelEntity> record_planning_coordinate_model) {
            this.record_planning_coordinate_model = record_planning_coordinate_model;
        }

        public List<RecordPlanningCoordinateModelEntity> getRecord_planning_coordinate_model() {
            return record_planning_coordinate_model;
        }

        /**
         * Differs from the recorded point only by planid; no code here compares planid with any
         * other field.
         */
        public static class RecordPlanningCoordinateModelEntity {

            private int id;
            private int planid;
            private double latitude;
            private double longitude;
            private String address;
            private boolean isbreakpoint;

            public void setId(int id) {
                this.id = id;
            }

            public void setPlanid(int planid) {
                this.planid = planid;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIsbreakpoint(boolean isbreakpoint) {
                this.isbreakpoint = isbreakpoint;
            }

            public int getId() {
                return id;
            }

            public int getPlanid() {
                return planid;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getAddress() {
                return address;
            }

            public boolean getIsbreakpoint() {
                return isbreakpoint;
            }
        }
    }

    /**
     * Plan summary. startpoint, endpoint and passespoint are strings, not coordinate objects, so
     * matching them to the point lists is left to the caller.
     */
    public static class RecordPalanModelEntity {

        private int id;
        private int steprecordid;
        private int type;
        /**
         * Plain ints with no set of allowed values checked, so any int is stored.
         */
        private int maptype;
        private int userid;
        private String startpoint;
        private String endpoint;
        private String passespoint;

        public String getPassespoint() {
            return passespoint;
        }

        public void setPassespoint(String passespoint) {
            this.passespoint = passespoint;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSteprecordid(int steprecordid) {
            this.steprecordid = steprecordid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMaptype(int maptype) {
            this.maptype = maptype;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setStartpoint(String startpoint) {
            this.startpoint = startpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public int getId() {
            return id;
        }

        public int getSteprecordid() {
            return steprecordid;
        }

        public int getType() {
            return type;
        }

        public int getMaptype() {
            return maptype;
        }

        public int getUserid() {
            return userid;
        }

        public String getStartpoint() {
            return startpoint;
        }

        public String getEndpoint() {
            return endpoint;
        }
    }
}
