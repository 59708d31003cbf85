/*
 * Checks that progress saved after a level is read back by loadGameData, and that ObjectWriter and
 * ObjectReader round-trip a Vector of Bubbles and reject an unknown tag.
 */
package com.garlevel.diamond.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

import serial.ObjectReader;
import serial.ObjectSchema;
import serial.ObjectWriter;

public class ProgressTest {

    @Test
    public void unlockedLevelAndStarsComeBackFromTheRecordStore() throws Exception {
        GameConfig.maxUnlockedLevel = 0;
        LevelScreen screen = Game.level(0);
        // Leaving the diamond in column 1 wins with 2 stars and unlocks level 1.
        Game.play(screen, new int[] {Game.DIAMOND}, 1);
        Game.fire(screen);
        Game.waitFor(9);

        // What a new start reads.
        GameConfig.maxUnlockedLevel = 0;
        // A null list makes loadGameData rebuild progress from the in-memory record store
        // Game.start chose.
        GameConfig.levelDataList = null;
        Game.canvas.loadGameData();
        assertEquals(1, GameConfig.maxUnlockedLevel);
        assertEquals(2, Game.stars(0));
        assertEquals(0, Game.stars(1));
    }

    /**
     * Both sides build their own default schema, so tags 0 and 1 mean Vector and Bubble on each.
     */
    private static Object copy(Object o) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectWriter.write(out, o, ObjectSchema.defaultSchema());
        return ObjectReader.read(new ByteArrayInputStream(out.toByteArray()), ObjectSchema.defaultSchema());
    }

    @Test
    public void readerTakesListsAndBubblesAndRefusesUnknownTags() throws Exception {
        Bubble three = new Bubble();
        three.setCount(3);
        Vector list = new Vector();
        list.addElement(three);
        list.addElement(new Bubble());
        Vector back = (Vector) copy(list);
        assertEquals(2, back.size());
        assertEquals(3, ((Bubble) back.elementAt(0)).getCount());
        assertEquals(0, ((Bubble) back.elementAt(1)).getCount());
        assertEquals(3, ((Bubble) copy(three)).getCount());
        try {
            // A lone tag 9 is outside both types, so typeOf throws before anything more is read.
            ObjectReader.read(new ByteArrayInputStream(new byte[] {9}), ObjectSchema.defaultSchema());
            fail();
        } catch (IOException expected) {
        }
    }
}
