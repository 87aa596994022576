/*
 * Immutable pair of a block position and a dimension string, with the same fields as
 * PortalDataManager.SavedPortal.
 */
package com.example.portaltracker;

import net.minecraft.core.BlockPos;

public class PortalData {
    public final BlockPos pos;
    public final String dimension;

    public PortalData(BlockPos pos, String dimension) {
        this.pos = pos;
        this.dimension = dimension;
    }
}
