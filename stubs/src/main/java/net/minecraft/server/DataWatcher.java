package net.minecraft.server;

/**
 * Stand-in for the server's NMS DataWatcher: the metadata of one entity.
 */
public class DataWatcher {
    final Entity entity;

    DataWatcher(Entity entity) {
        this.entity = entity;
    }
}
