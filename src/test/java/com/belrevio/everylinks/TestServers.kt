package com.belrevio.everylinks

import com.belrevio.everylinks.stubs.StubServers

/**
 * The local servers for the job tests: started once per test JVM on free ports, with the app pointed at
 * them before anything builds its Retrofit.
 */
object TestServers {
    val servers: StubServers by lazy { StubServers.start(0, 0, 0).also { it.pointAppHere() } }
}
