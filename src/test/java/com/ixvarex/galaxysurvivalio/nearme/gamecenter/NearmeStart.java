package com.ixvarex.galaxysurvivalio.nearme.gamecenter;

import com.ixvarex.galaxysurvivalio.GameStart;

/** mvn -q test -Dtest=NearmeStart -Drobolectric.logging=stdout */
public class NearmeStart extends GameStart {
}
