/*
 * Shows saved portals as a scrollable, searchable list with TP and REMOVE buttons per row. m_7856_
 * creates the search box and loads entries from PortalDataManager.getPortals into portalEntries.
 * onSearchChanged copies matches into filteredEntries and resets the scroll, and
 * rebuildVisibleButtons recreates widgets only for rows inside the list area. Scrolling adjusts
 * scrollOffset and rebuilds, while rendering draws the title, widgets and a scrollbar thumb.
 * Buttons act by sending loadportal or removeportal command text through f_108617_.
 */
package com.example.portaltracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class PortalListScreen extends Screen {
    private final Minecraft mc = Minecraft.m_91087_();
    private final List<PortalEntry> portalEntries = new ArrayList<>();
    private final List<PortalEntry> filteredEntries = new ArrayList<>();
    /**
     * Pixels scrolled down from the top of the list, held between 0 and maxScroll by m_6050_ and
     * reset to 0 on every filter change.
     */
    private int scrollOffset = 0;
    /**
     * Layout in pixels: rows sit 25 apart starting at y = 70, and the list area ends 40 above the
     * f_96544_ height.
     */
    private final int entryHeight = 25;
    private final int listTop = 70;
    private final int listBottomOffset = 40;

    private EditBox searchBox;

    public PortalListScreen() {
        super(Component.m_237113_("Saved Portals"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Must exist before refreshList, which re-adds it after clearing widgets and reads its
        // text; calling refreshList first would dereference a null searchBox.
        searchBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, 40, 200, 20, Component.m_237113_("Search Portals..."));
        this.searchBox.m_257771_(Component.m_237113_("Search Portals..."));
        // Every edit refilters and rebuilds the buttons at once.
        this.searchBox.m_94151_(this::onSearchChanged);
        this.m_142416_(searchBox);
        refreshList();
    }

    private void onSearchChanged(String text) {
        filteredEntries.clear();
        if (text.isEmpty()) {
            filteredEntries.addAll(portalEntries);
        } else {
            String query = text.toLowerCase();
            for (PortalEntry e : portalEntries) {
                // Case-insensitive substring test on the name or the formatted label, e.g. "neth"
                // matches every row shown as Nether.
                if (e.name.toLowerCase().contains(query) || e.dimension.toLowerCase().contains(query)) {
                    filteredEntries.add(e);
                }
            }
        }
        // Back to the top, so a shorter filtered list is never left scrolled past its end.
        scrollOffset = 0;
        rebuildVisibleButtons();
    }

    private void refreshList() {
        this.m_169413_(); // clearWidgets()
        this.m_142416_(searchBox);   // addRenderableWidget()

        // Both lists are rebuilt from the manager's map, so row order follows ConcurrentHashMap
        // iteration order rather than save order.
        portalEntries.clear();
        filteredEntries.clear();

        for (var entry : PortalDataManager.getPortals().entrySet()) {
            String name = entry.getKey();
            PortalDataManager.SavedPortal portal = entry.getValue();

            // The formatted label is stored, so both search and row text use it rather than the
            // raw id.
            String dim = formatDimension(portal.dimension);
            portalEntries.add(new PortalEntry(name, dim));
        }

        // Re-applies the text still in the search box, which also resets the scroll.
        onSearchChanged(searchBox.m_94155_());
    }

    private void rebuildVisibleButtons() {
        this.m_169413_(); // clearWidgets()
        this.m_142416_(searchBox);   // addRenderableWidget()

        // Rows start at listTop shifted up by scrollOffset; y advances by entryHeight for every
        // row, drawn or not.
        int y = listTop - scrollOffset;

        for (PortalEntry entry : filteredEntries) {
            // A row is drawn if its bottom is below listTop and its top is above the lower bound,
            // e.g. scrollOffset 10 puts the first row at 60–85, so it is still drawn, partly above
            // the list area.
            if (y + entryHeight > listTop && y < this.f_96544_ - listBottomOffset) {
                final String name = entry.name;
                final String dim = entry.dimension;

                // Its press action does nothing; the button only shows the name and dimension
                // label.
                Button labelBtn = Button.m_253074_(Component.m_237113_(name + " (" + dim + ")"), b -> {})
                        .m_252987_(this.f_96543_ / 2 - 120, y, 120, 20)
                        .m_253136_();
                this.m_142416_(labelBtn);

                // Only the command text is sent; the dimension check and the move happen in
                // PortalDataManager.loadPortal.
                Button tpBtn = Button.m_253074_(Component.m_237113_("TP"), b -> mc.f_91074_.f_108617_.m_246623_("loadportal " + quoteArgument(name)))
                        .m_252987_(this.f_96543_ / 2 + 10, y, 40, 20)
                        .m_253136_();
                this.m_142416_(tpBtn);

                Button removeBtn = Button.m_253074_(Component.m_237113_("REMOVE"), b -> {
                    mc.f_91074_.f_108617_.m_246623_("removeportal " + quoteArgument(name));
                    mc.f_91074_.m_213846_(Component.m_237113_("❌ Portal '" + name + "' removed."));
                    // The server may not have run the command yet, so the entry leaves the list here;
                    // the rebuild is deferred to the client thread queue, outside the click handling.
                    portalEntries.removeIf(e -> e.name.equals(name));
                    mc.execute(() -> onSearchChanged(searchBox.m_94155_()));
                }).m_252987_(this.f_96543_ / 2 + 55, y, 60, 20).m_253136_();
                this.m_142416_(removeBtn);
            }

            y += entryHeight;
        }
    }

    // Wraps a name as a quoted command argument so spaces and quotes survive parsing
    private static String quoteArgument(String value) {
        // Backslashes are doubled before quotes are escaped so the added escapes are not doubled
        // again, e.g. a"b becomes "a\"b" and a\b becomes "a\\b".
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Checks run in order and the first substring hit wins, e.g. minecraft:the_end gives End.
     * Other ids only lose a minecraft: prefix.
     */
    private String formatDimension(String dimId) {
        if (dimId.contains("overworld")) return "Overworld";
        if (dimId.contains("nether")) return "Nether";
        if (dimId.contains("end")) return "End";
        return dimId.replace("minecraft:", "");
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int totalHeight = filteredEntries.size() * entryHeight;
        // maxScroll is total height minus visible height, e.g. 10 rows (250) in a 200-pixel area
        // give 50.
        int maxScroll = Math.max(0, totalHeight - (this.f_96544_ - listBottomOffset - listTop));
        // Each delta of 1 moves 10 pixels, toward the top for positive delta, clamped to
        // 0..maxScroll.
        scrollOffset = (int) Math.max(0, Math.min(scrollOffset - delta * 10, maxScroll));
        rebuildVisibleButtons();
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Background first, then the title, then super draws the widgets on top.
        this.m_280273_(graphics);
        graphics.m_280137_(this.f_96547_, "My Saved Portals", this.f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Draw scrollbar
        int totalHeight = filteredEntries.size() * entryHeight;
        if (totalHeight > this.f_96544_ - listBottomOffset - listTop) {
            // Thumb height is the visible fraction of the track, at least 20, e.g. 200 visible of
            // 250 gives 160.
            int barHeight = Math.max(20, (int)((this.f_96544_ - listBottomOffset - listTop) * ((float)(this.f_96544_ - listBottomOffset - listTop) / totalHeight)));
            // Scales the offset by maxScroll, so the thumb reaches the bottom of the track at the end.
            int barY = (int)((float)scrollOffset / (totalHeight - (this.f_96544_ - listBottomOffset - listTop)) * (this.f_96544_ - listBottomOffset - listTop - barHeight));
            // With maxScroll 50 and a 160-pixel thumb, scrollOffset 25 puts the thumb 20 down,
            // half of the 40 free pixels; it is 5 pixels wide near the right edge.
            graphics.m_280509_(this.f_96543_ - 15, listTop + barY, this.f_96543_ - 10, listTop + barY + barHeight, 0x80FFFFFF); // half-transparent white
        }
    }

    /**
     * Row model holding the name and the already-formatted dimension label.
     */
    private static class PortalEntry {
        String name;
        String dimension;

        PortalEntry(String name, String dimension) {
            this.name = name;
            this.dimension = dimension;
        }
    }
}
