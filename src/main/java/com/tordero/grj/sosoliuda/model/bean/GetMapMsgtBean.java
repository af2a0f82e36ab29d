/*
 * Holds a map-record reply that has only the recorded coordinate list, the record summary and a
 * request id, with no planned route or plan summary. Its nested types repeat those of
 * GetMapMsgBean field for field but are separate classes, so an instance of one cannot be assigned
 * to the other's fields, and moving data between the two means copying each value. Setters store
 * their arguments and getters return them, with no checks and no copying.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetMapMsgtBean {

    /**
     * Null until set, so a reader must check it before reaching into record_coordinate_model.
     */
    private RecordCoordinateListEntity record_coordinate_list;
    private RecordModelEntity record_model;
    private String request_id;

    public void setRecord_coordinate_list(RecordCoordinateListEntity record_coordinate_list) {
        this.record_coordinate_list = record_coordinate_list;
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

    public RecordModelEntity getRecord_model() {
        return record_model;
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * Wraps the recorded points in one list field; the list may be null or empty.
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
         * One recorded point; coordinates that were never set read as 0.0.
         */
        public static class RecordCoordinateModelEntity {

            private int id;
            private double latitude;
            private double longitude;
            private String address;
            /**
             * Defaults to false when never set.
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
     * Record summary. Dates and times are kept as raw strings, with no parsing and no order check
     * between step_starttime and step_endtime.
     */
    public static class RecordModelEntity {

        private int id;
        private String walkdate;
        private int stepcount;
        private int steptypeid;
        private String step_starttime;
        private String step_endtime;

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
         * Declared after the time accessors; where it sits in the class has no effect on access.
         */
        private double distance;
        private String startpoint;
        private String endpoint;
        /**
         * Any int is accepted; no allowed values are checked.
         */
        private int type;
        /**
         * The field and both accessors use the spelling islnternational.
         */
        private boolean islnternational;
        /**
         * Reads as false unless it is set to true.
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
}
