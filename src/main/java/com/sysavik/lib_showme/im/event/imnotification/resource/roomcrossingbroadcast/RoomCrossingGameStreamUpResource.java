/*
 * Holds a cross-room game stream-up broadcast as public fields, with no accessors.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast;

public class RoomCrossingGameStreamUpResource {

        public String userId;
        public String nickname;
        public String type;
        public String cnDesc;
        public String enDesc;



}
