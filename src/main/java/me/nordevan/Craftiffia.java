/*
 * Mod entry point. It registers the config, the tile-entity registry, networking, chunk loading,
 * blocks and the prospector item in preInit, then recipes in init, and the three op commands when
 * a server starts. The order in preInit matters. The config is loaded first, because other classes
 * read DrillConfig.active. The registry is created before DrillBlocks runs. The prospector's
 * creative tab is taken from that registry's tab 0, after the blocks exist.
 */
package me.nordevan;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import gregapi.block.multitileentity.MultiTileEntityRegistry;

import me.nordevan.scan.ProspectorNetwork;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = Craftiffia.MODID, name = Craftiffia.NAME, version = Craftiffia.VERSION,
     dependencies = "required-after:gregtech;required-after:modularui2")
public class Craftiffia {

    public static final String MODID = "craftiffia";
    public static final String NAME = "Craftiffia-Core";
    public static final String VERSION = "0.1.0";
    public static final Logger LOG = LogManager.getLogger("craftiffia");
    /**
     * Set in preInit to the instance that Forge creates.
     */
    public static Craftiffia INSTANCE;
    public static MultiTileEntityRegistry REGISTRY;
    public static ProspectorItem PROSPECTOR;
    // Debug mode: the /debugmode command flips this. While on, drills run without RU or
    // Lubricant and the prospector scans without energy. Not saved.
    public static boolean DEBUG = false;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent aEvent) {
        INSTANCE = this;
        DrillConfig.load(aEvent.getModConfigurationDirectory());
        REGISTRY = new MultiTileEntityRegistry("craftiffia.multitileentity");
        ProspectorNetwork.init();
        DrillChunkLoader.init();
        new DrillBlocks().run();
        PROSPECTOR = new ProspectorItem();
        PROSPECTOR.func_77637_a(REGISTRY.mCreativeTabs.get((short) 0));
        LOG.info("Craftiffia-Core preInit: blocks + prospector item registered");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent aEvent) {
        // Runs in init, after every block and the prospector item have been registered in preInit.
        DrillRecipes.register();
        LOG.info("Craftiffia-Core init: recipes registered");
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent aEvent) {
        // Two instances of the same command class: the plain one takes an optional "h" argument,
        // the other always builds horizontally.
        aEvent.registerServerCommand(new BuildDrillCommand());
        aEvent.registerServerCommand(new BuildDrillCommand(true));
        aEvent.registerServerCommand(new DebugModeCommand());
    }

}
