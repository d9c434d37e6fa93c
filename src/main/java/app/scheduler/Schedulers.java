package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers
{

    /**
     * These fields are set once in the static block. Each of SINGLE, COMPUTATION, IO and NEW_THREAD wraps a Callable
     * supplier in the matching RxJavaPlugins.init call; TRAMPOLINE is taken directly from TrampolineScheduler.instance().
     */
    static final Scheduler SINGLE;
    static final Scheduler COMPUTATION;
    static final Scheduler IO;
    static final Scheduler TRAMPOLINE;
    static final Scheduler NEW_THREAD;

    public static Scheduler computation()
    {
        // Each accessor passes its stored scheduler through a matching RxJavaPlugins.on call, so every call
        // may return a different instance.
        return RxJavaPlugins.onComputationScheduler(COMPUTATION);
    }

    public static Scheduler from(Executor executor)
    {
        // Makes a new scheduler on every call and does not cache it; false is the second
        // ExecutorScheduler argument.
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler io()
    {
        return RxJavaPlugins.onIoScheduler(IO);
    }

    public static Scheduler newThread()
    {
        return RxJavaPlugins.onNewThreadScheduler(NEW_THREAD);
    }

    public static Scheduler single()
    {
        return RxJavaPlugins.onSingleScheduler(SINGLE);
    }

    public static Scheduler trampoline()
    {
        // Returns TRAMPOLINE directly, with no RxJavaPlugins wrapper, unlike the other accessors.
        return TRAMPOLINE;
    }

    static
    {
        SINGLE = RxJavaPlugins.initSingleScheduler(new SingleTask());
        COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationTask());
        IO = RxJavaPlugins.initIoScheduler(new IoTask());
        TRAMPOLINE = TrampolineScheduler.instance();
        NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());
    }

    // Lazy holders: each scheduler is only created when its supplier is first called.
    static final class NewThreadHolder
    {

        /**
         * Made when NewThreadHolder is first loaded, which happens the first time NewThreadTask.call runs; class
         * loading makes the creation thread-safe.
         */
        static final Scheduler DEFAULT = new NewThreadScheduler();

        NewThreadHolder()
        {
        }
    }

    static final class NewThreadTask
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            // Reading NewThreadHolder.DEFAULT here is what starts the holder's class initialization.
            return NewThreadHolder.DEFAULT;
        }

        NewThreadTask()
        {
        }
    }

    static final class IoHolder
    {

        static final Scheduler DEFAULT = new IoScheduler();

        IoHolder()
        {
        }
    }

    static final class IoTask
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            return IoHolder.DEFAULT;
        }

        IoTask()
        {
        }
    }

    static final class ComputationHolder
    {

        static final Scheduler DEFAULT = new ComputationScheduler();

        ComputationHolder()
        {
        }
    }

    static final class ComputationTask
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            return ComputationHolder.DEFAULT;
        }

        ComputationTask()
        {
        }
    }

    static final class SingleHolder
    {

        static final Scheduler DEFAULT = new SingleScheduler();

        SingleHolder()
        {
        }
    }

    static final class SingleTask
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            return SingleHolder.DEFAULT;
        }

        SingleTask()
        {
        }
    }

}
