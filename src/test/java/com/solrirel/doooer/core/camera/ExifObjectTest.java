/*
 * Round-trips an ExifObject through a real JPEG. The fields are encoded into the Make tag, the
 * file is renamed after its secret code, and fetchExifObjetFromFile must decode every field back
 * unchanged. The secret code is taken both before and after the EXIF write, which shows that the
 * code follows the file's bytes.
 */
package com.solrirel.doooer.core.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.ExifInterface;

import com.solrirel.secret.Secret;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ExifObjectTest {

    /**
     * Each run gets its own directory for the photo and its renamed copy, and the directory is
     * removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void photoInfoWrittenIntoTheExifIsReadBackFromTheSignedPhoto() throws Exception {
        File photo = folder.newFile("photo.jpg");
        // An 8x8 blank image is enough, since the test only needs a valid JPEG for ExifInterface
        // to edit.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        String plainCode = Secret.getSecretCode(photo.getAbsolutePath());
        ExifObject written = new ExifObject();
        written.longitude = "116.403119";
        written.latitude = "39.914935";
        written.accuracy = "35.0";
        written.address = "北京市东城区";
        written.time = 1500000000000L;
        written.timePoint = 1500000001000L;
        written.photoCreatorId = 42L;
        written.flag = true;
        // as JpegTask.writeExif does
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // The whole object goes into the single Make attribute as one encoded string.
        exif.setAttribute(ExifInterface.TAG_MAKE, ExifObject.convertExifObjectToString(written));
        exif.saveAttributes();
        String code = Secret.getSecretCode(photo.getAbsolutePath());
        // The code is 64 lowercase hex characters, which also makes it usable as the file name
        // below.
        assertTrue(code.matches("[0-9a-f]{64}"));
        assertNotEquals("the code follows the photo's bytes", plainCode, code);
        // The read-back goes through the renamed code.JPEG file, not the original photo.jpg name.
        File signed = new File(photo.getParentFile(), code + ".JPEG");
        assertTrue(photo.renameTo(signed));

        ExifObject read = ExifObject.fetchExifObjetFromFile(signed);
        assertEquals(written.longitude, read.longitude);
        assertEquals(written.latitude, read.latitude);
        assertEquals(written.accuracy, read.accuracy);
        assertEquals(written.address, read.address);
        assertEquals(written.time, read.time);
        assertEquals(written.timePoint, read.timePoint);
        assertEquals(written.photoCreatorId, read.photoCreatorId);
        assertEquals(written.flag, read.flag);
    }
}
