package com.pelvinia.mods.plenainanis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.pelvinia.mods.plenainanis.common.helpers.RandomCollection;

class RandomCollectionTest {
    @Test
    void picksInProportionToWeight() {
        RandomCollection single = new RandomCollection();
        single.add(0, "never");
        single.add(2, "only");
        single.add(0, "never");
        RandomCollection split = new RandomCollection();
        split.add(1, "a");
        split.add(3, "b");
        int b = 0;
        for (int i = 0; i < 4000; i++) {
            assertEquals("only", single.next());
            if (split.next().equals("b")) b++;
        }
        assertTrue(b > 2800 && b < 3200, "b picked " + b + " of 4000 times, expected about 3000");
    }
}
