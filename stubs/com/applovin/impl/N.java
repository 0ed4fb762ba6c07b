// Stand-in for the AppLovin SDK's shortened executor class N: runs each task on the calling thread.
package com.applovin.impl;

import java.util.concurrent.Executor;

public final class N implements Executor {
    public final int kind;

    public N(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
