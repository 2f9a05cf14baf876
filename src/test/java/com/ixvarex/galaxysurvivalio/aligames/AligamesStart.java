package com.ixvarex.galaxysurvivalio.aligames;

import com.ixvarex.galaxysurvivalio.GameStart;

/** mvn -q test -Dtest=AligamesStart -Drobolectric.logging=stdout */
public class AligamesStart extends GameStart {
}
