package lanvalio;

import static lanvalio.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import thaumcraft.api.equipment.BootsBehaviorProviders;
import thaumcraft.api.resources.ExternalResourceConverters;

class BookAndBootsTest {
    static byte[] image(String format, int... row) throws IOException {
        var image = new BufferedImage(row.length, 1, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < row.length; x++) image.setRGB(x, 0, row[x]);
        var out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    @Test
    void bookBackground() throws Exception {
        var files = new HashMap<String, byte[]>();
        load();
        ExternalResourceConverters.convert(files);
        assertEquals(Map.of(), files);
        var gui = "assets/lanvalio/textures/gui/";
        files.put(gui + "thaumonomicon_back.jpg", image("jpg", 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000));
        assertThrows(IllegalStateException.class, () -> ExternalResourceConverters.convert(files));
        files.put(gui + "gui_research_back_over.png", new byte[] { 1, 2, 3 });
        assertThrows(IllegalStateException.class, () -> ExternalResourceConverters.convert(files));
        files.put(gui + "gui_research_back_over.png", image("png", 0xFF0000FF, 0));
        ExternalResourceConverters.convert(files);
        var back = ImageIO.read(new ByteArrayInputStream(files.get(gui + "thaumonomicon_back.png")));
        assertEquals(List.of(6, 1, 0xFF0000FF), List.of(back.getWidth(), back.getHeight(), back.getRGB(2, 0)));
        assertTrue((back.getRGB(3, 0) & 0xFFFF) < 0x4040 && (back.getRGB(3, 0) >> 16 & 0xFF) > 0xC0);
    }

    @Test
    void mithminiteBootsAirSpeed() {
        var player = new Player(new Level(false, 1));
        assertEquals(Optional.empty(), BootsBehaviorProviders.airSpeed(player, 0.02F));
        assertEquals(Optional.empty(), BootsBehaviorProviders.airSpeed(wear(player, "adaminite", "boots"), 0.02F));
        wear(player, "mithminite", "boots").f_20902_ = 1;
        assertEquals(0.05F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
        player.f_19861_ = true;
        assertEquals(0.02F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
        player.f_19861_ = false;
        player.m_150110_().f_35935_ = true;
        assertEquals(0.02F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
        player.m_150110_().f_35935_ = false;
        player.f_20902_ = 0;
        assertEquals(0.02F, BootsBehaviorProviders.airSpeed(player, 0.02F).get());
    }
}
