/*
 * Reads the JPEG under the prefix from a map of asset paths to bytes, stretches the overlay PNG
 * over it, and adds the result to the same map under the prefix with a .png ending. A missing JPEG
 * entry is a silent no-op. Any other gap, an unreadable image or a failed encode becomes an
 * IllegalStateException.
 */
package lanvalio;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/** Converts the original JPEG book background, drawn over with its overlay, into a PNG. */
final class BookBackground {
   private static final String PREFIX = "assets/lanvalio/textures/gui/thaumonomicon_back";

   private BookBackground() {}

   static void convert(Map<String, byte[]> files) {
      byte[] source = files.get(PREFIX + ".jpg");
      // Checked first, so a map without the JPEG is left untouched and no error is raised.
      if (source == null) return;
      try {
         BufferedImage image = ImageIO.read(new ByteArrayInputStream(source));
         ByteArrayOutputStream png = new ByteArrayOutputStream();
         byte[] overlaySource = files.get("assets/lanvalio/textures/gui/gui_research_back_over.png");
         // ImageIO.read returns null when no installed reader accepts the bytes, so null is
         // handled like a missing entry.
         if (image == null || overlaySource == null) throw new IOException("Incomplete original book background");
         BufferedImage overlay = ImageIO.read(new ByteArrayInputStream(overlaySource));
         if (overlay == null) throw new IOException("Invalid original book overlay");

         Graphics2D graphics = image.createGraphics();
         // The overlay is scaled to the background's width and height, so differing image sizes
         // still line up.
         try { graphics.drawImage(overlay, 0, 0, image.getWidth(), image.getHeight(), null); }
         finally { graphics.dispose(); }
         if (!ImageIO.write(image, "png", png)) throw new IOException("Cannot encode book background");
         // The .jpg entry stays in the map; the PNG is added beside it.
         files.put(PREFIX + ".png", png.toByteArray());
      } catch (IOException exception) {
         throw new IllegalStateException("Cannot convert the Thaumic Additions book background", exception);
      }
   }
}
