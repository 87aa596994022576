/*
 * Registers three commands, each taking one string argument. Each executor takes the command
 * source's m_81375_() result and passes it, with the name, to the matching PortalDataManager save,
 * load or remove method. Every executor returns 1 whatever the manager did, so outcomes reach the
 * player only through the manager's chat messages.
 */
package com.example.portaltracker;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class CommandRegistrar {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("saveportal")
                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                .executes(ctx -> {
                                    var player = ctx.getSource().m_81375_();
                                    // StringArgumentType.string() accepts one unquoted word or a
                                    // double-quoted phrase, so names with spaces must be quoted;
                                    // PortalListScreen builds its command text with quoteArgument
                                    // for this reason.
                                    String name = StringArgumentType.getString(ctx, "name");
                                    PortalDataManager.savePortal(name, player);
                                    // Brigadier takes this as the result count; it stays 1 even
                                    // when the manager only warns.
                                    return 1;
                                }))
        );

        // Same shape as saveportal, but the name is looked up rather than stored, so an unknown
        // name ends in the manager's warning.
        dispatcher.register(
                Commands.m_82127_("loadportal")
                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                .executes(ctx -> {
                                    var player = ctx.getSource().m_81375_();
                                    String name = StringArgumentType.getString(ctx, "name");
                                    PortalDataManager.loadPortal(name, player);
                                    return 1;
                                }))
        );

        // Same shape again; removal of an unknown name is reported by the manager, not by the
        // command.
        dispatcher.register(
                Commands.m_82127_("removeportal")
                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                .executes(ctx -> {
                                    var player = ctx.getSource().m_81375_();
                                    String name = StringArgumentType.getString(ctx, "name");
                                    PortalDataManager.removePortal(name, player);
                                    return 1;
                                }))
        );
    }
}
