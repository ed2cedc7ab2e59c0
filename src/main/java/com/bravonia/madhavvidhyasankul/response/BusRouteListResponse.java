/*
 * The pick-up and drop bus routes for which the employee sends transport alerts
 * (getsendalertbusrouteV2).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists have the same fields but separate classes, so one list's items can't be used as the
 * other's without conversion.
 */
public class BusRouteListResponse {
    public long statusCode;
    public String message;
    /**
     * The field names must match the JSON keys exactly. Both lists start empty, but a JSON null
     * replaces the empty list with null.
     */
    public List<SendAlertBusRouteOutPickUpList> SendAlertBusRouteOutPickUpList = new ArrayList<>();
    public List<SendAlertBusRouteOutDropList> SendAlertBusRouteOutDropList = new ArrayList<>();

    public static class SendAlertBusRouteOutPickUpList {
        public String BusRouteId;
        public String BusRouteName;
        public String TransportId;
        public String TransportName;
        /**
         * NoOfStudent is text, so it must be parsed before any arithmetic.
         */
        public String NoOfStudent;
    }

    public static class SendAlertBusRouteOutDropList {
        public String BusRouteId;
        public String BusRouteName;
        public String TransportId;
        public String TransportName;
        public String NoOfStudent;
    }
}
