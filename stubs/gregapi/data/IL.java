/*
 * Stand-in for GregTech 6's IL: items used as recipe ingredients; the tier arrays are indexed by
 * voltage tier (2 MV, 3 HV, 4 EV, 5 IV, 6 LuV) and hold only the tiers used.
 */
package gregapi.data;

public enum IL {
    Processor_Crystal_Emerald, Processor_Crystal_Ruby,
    Conveyor_Module_HV, Conveyor_Module_EV,
    Emitter_MV, Emitter_HV, Emitter_EV,
    Sensor_EV, Sensor_IV, Sensor_LuV;

    public static final IL[] CONVEYERS = {null, null, null, Conveyor_Module_HV, Conveyor_Module_EV};
    public static final IL[] EMITTERS = {null, null, Emitter_MV, Emitter_HV, Emitter_EV};
    public static final IL[] SENSORS = {null, null, null, null, Sensor_EV, Sensor_IV, Sensor_LuV};
}
