package com.pelvono.neorad_io2_apk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvono.AbstractMessage;
import com.pelvono.icsSpyMessage;
import com.pelvono.neoRADIO2.DeviceInfo;
import com.pelvono.neorad_io2_apk.singletons.RADIO2;
import com.pelvono.neorad_io2_apk.singletons.RADIOLog;
import com.pelvono.neorad_io2_apk.singletons.Vnet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Background service for the app
 *
 */
public class MainService extends Service
{
    private static final String TAG = "MainService";

    // threads
    private MainThread              mainThread          = null;
    private Timer                   hidrawWatcher       = null;

    // device interfaces
    private RADIO2 radio2;
    private Vnet vnet;

    // hidraw device array
    private DeviceInfo[] devices;

    // number of connected devices
    private int                     connectedDevices    = 0;

    // -----------------------------------------------------------------------------------------------------------------------------
    // callbacks
    // -----------------------------------------------------------------------------------------------------------------------------

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported. The service is only started, from the activity or at boot.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY makes the system recreate the service after it is killed for memory.
        return START_STICKY;
    }

    @Override
    public void onCreate()
    {
        RADIOLog.o(TAG, "Started");

        // get instances of interface
        radio2 = RADIO2.getInstance();
        vnet = Vnet.getInstance();

        // create and start timer task
        hidrawWatcher = new Timer("Hidraw Watcher");
        // DELAY 0 and PERIOD 4000 give a first scan at once, then one every 4 seconds. The task
        // runs on the Timer's own thread, so starting and joining threads never blocks the UI
        // thread.
        hidrawWatcher.schedule(new HidrawTimerTask(), HidrawTimerTask.DELAY, HidrawTimerTask.PERIOD);
    }

    @Override
    public void onDestroy()
    {
        // This runs on the UI thread and blocks it until the main thread has been joined.
        stopMainThread();

        // stop timer
        if(hidrawWatcher != null)
            hidrawWatcher.cancel();
    }

    // -----------------------------------------------------------------------------------------------------------------------------
    // functions
    // -----------------------------------------------------------------------------------------------------------------------------

    /**
     * Start the main thread
     *
     */
    private void startMainThread()
    {
        RADIOLog.o(TAG, "Starting RADIO2 thread");

        // allocate hidraw device array
        devices = new DeviceInfo[8];
        for(int i=0; i<8; i++)
            devices[i] = new DeviceInfo();

        // allocate main thread
        mainThread = new MainThread();

        // start thread
        mainThread.start();
    }

    /**
     * Stop and close the main thread
     *
     */
    private void stopMainThread()
    {
        if(mainThread != null)
        {
            RADIOLog.o(TAG, "Stopping RADIO2 thread");

            // kill the thread
            mainThread.kill();
            // The device threads are flagged first, then the main thread is interrupted and
            // joined. The main thread closes the devices only after its device threads return.
            mainThread.interrupt();

            // wait for the thread to stop
            try
            {
                mainThread.join();
            } catch (InterruptedException ignored) {}

            // clear thread
            mainThread = null;
        }
        // The count is reset even when no thread exists, so the next tick compares the scan
        // against zero.
        connectedDevices = 0;
    }

    // -----------------------------------------------------------------------------------------------------------------------------
    // private class
    // -----------------------------------------------------------------------------------------------------------------------------

    /**
     * Timer task for detecting USB devices and starting/stopping service thread
     */
    private class HidrawTimerTask extends TimerTask
    {
        private static final int DELAY          = 0;
        private static final int PERIOD         = 4000;

        @Override
        public void run()
        {
            // device count
            int availableDevices = getDeviceCount();

            // there are new devices connected/disconnected, restart the thread
            if(connectedDevices != availableDevices)
            {
                // stop the thread
                if (mainThread != null && mainThread.isAlive())
                    stopMainThread();

                // restart the thread
                if (availableDevices > 0)
                    startMainThread();
            }

            // no devices left
            if(availableDevices == 0)
                stopMainThread();
        }

        /**
         * Get the number of hidraw devices
         *
         * @return number of devices
         */
        private int getDeviceCount()
        {
            // pipe list of devices to list in memory
            List<String> devices = new ArrayList<String>();
            try
            {
                Utils.doCmdAndGetOutput("ls /dev | busybox grep hidraw", devices);
            } catch (Exception e)
            {
                RADIOLog.e(TAG, "Couldn't get number of devices available");
                e.printStackTrace();
            }

            // return the number of devices
            return (devices.size() / 2);
        }
    }

    /**
     * Thread for processing data on a connected device
     *
     */
    private class DeviceProcessThread extends Thread
    {
        // kill flag
        private volatile boolean shutdown = false;

        // context
        private int deviceNum;

        // message objects
        private AbstractMessage radioMessage;

        public DeviceProcessThread(int deviceNum)
        {
            super("RADIO2 Main Thread");

            // set context
            this.deviceNum = deviceNum;

            // allocate message object
            radioMessage = new icsSpyMessage();
        }

        /**
         * Terminate the running thread
         *
         */
        public void kill()
        {
            shutdown = true;
        }

        @Override
        public void run()
        {
            // This polls without sleeping and ends only after kill sets the flag. interrupt alone
            // does not stop the loop.
            while(!shutdown)
            {
                // read/parse data read from USB
                radio2.processIncomingData(deviceNum);

                // process data
                if(radio2.hasRxData(deviceNum))
                {
                    // iterate through all the frames
                    for(int i=0; i<radio2.getRxDataCount(deviceNum); i++)
                    {
                        // data transmit (includes AIN and TC streaming data)
                        if(radio2.getFrameHeaderStartOfFrame(deviceNum, i) == 0x55)
                        {
                            // get the device type
                            RADIO2.DeviceTypes type = radio2.getDeviceType(deviceNum, i);

                            // process message (an unknown type is null and is skipped)
                            if(type != null)
                            switch(type)
                            {
                                case TC:
                                case AIN:
                                    // if AIN/TC isn't enabled there is no data to process
                                    if(radio2.getTCAINConfig(deviceNum, i) == 0)
                                        radioMessage.NumberBytesData = 0;
                                    // otherwise parse the float
                                    else
                                    {
                                        radioMessage.NumberBytesData = 8;
                                        // The float fills the first four bytes of Data,
                                        // little-endian, so Data must hold at least four bytes.
                                        // radioMessage is reused for every frame, so each field is
                                        // set again here.
                                        ByteBuffer.wrap(radioMessage.Data)
                                                .order(ByteOrder.LITTLE_ENDIAN)
                                                .putFloat(radio2.getRxFloatData(deviceNum, i));
                                    }

                                    // set ID and header
                                    String stringId = String.valueOf(deviceNum+1)
                                            + String.valueOf(radio2.getDeviceNumInDeviceChain(deviceNum, i) + 1)
                                            + String.valueOf(radio2.getBankNum(deviceNum, i) + 1);
                                    // Each part is one-based and the digits are read as hex.
                                    // Device 0, chain position 1 and bank 2 give "123", which is
                                    // 0x123 = 291.
                                    radioMessage.ArbIDOrHeader = Integer.parseInt(stringId, 16);

                                    // set status bit field
                                    radioMessage.StatusBitField = AbstractMessage.STATUSBITFIELD_LIST.SPY_STATUS_XTD_FRAME;

                                    // transmit the message
                                    try
                                    {
                                        boolean success = vnet.transmit(radioMessage);
                                        if(!success)
                                        {
                                            RADIOLog.e(TAG, "There was a problem transmitting " + (type==RADIO2.DeviceTypes.TC ? "TC " : "AIN") + " messages");
                                        }
                                    }
                                    catch(Vnet.VnetException e)
                                    {
                                        RADIOLog.e(TAG, type==RADIO2.DeviceTypes.TC ? "Couldn't transmit TC messages" : "Couldn't transmit AIN messages");
                                        e.printStackTrace();
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Main thread for connecting and processing data from USB devices
     *
     */
    private class MainThread extends Thread
    {
        private ArrayList<DeviceProcessThread> deviceThreads = new ArrayList<DeviceProcessThread>();
        // set by kill, so that a device thread added after it is flagged too
        private boolean killed = false;

        public MainThread()
        {
            super("RADIO2 Main Thread");
        }

        /**
         * Terminate the running thread
         *
         */
        public synchronized void kill()
        {
            killed = true;
            for(DeviceProcessThread t : deviceThreads)
            {
                t.kill();
                t.interrupt();
            }
        }

        @Override
        public void run()
        {
            // wording for the number of devices found
            String plural;

            // find all connected USB devices
            RADIOLog.o(TAG, "Finding devices");
            // With no devices found, the thread ends at once. connectedDevices stays 0, so the
            // next tick with devices present starts a new thread.
            int numOfDevices = radio2.findDevices();
            if(numOfDevices > 0)
            {
                plural = numOfDevices > 1 ? numOfDevices + " devices" : "a device";
                RADIOLog.o(TAG, "Found " + plural + ", attempting to connect");
            }
            else
            {
                RADIOLog.e(TAG, "Failed to find any devices");
                return;
            }

            // attempt to connect to each available device
            boolean connected;
            for(int i=0; i<numOfDevices; i++)
            {
                // connect to device
                connected = radio2.connectDevice(i);
                if(connected)
                {
                    // wait for connection to complete
                    processUntilConnected(i);

                    // request settings
                    radio2.requestSettings(i);

                    // wait for response
                    processUntilConnected(i);

                    // check connection state (6 = connected)
                    if(radio2.getDeviceState(i) == 6)
                    {
                        RADIOLog.o(TAG, "Connected to a USB device");
                        radio2.setOnline(i, true);
                        connectedDevices++;
                    }
                    else // fail if not connected
                    {
                        RADIOLog.e(TAG, "Failed to connect to USB device after requesting settings");
                        // This break stops the remaining devices from being tried. Threads already
                        // started keep running.
                        break;
                    }

                    // process device on another thread
                    DeviceProcessThread deviceThread = new DeviceProcessThread(i);
                    synchronized(this)
                    {
                        if(killed)
                            deviceThread.kill();
                        deviceThread.start();
                        deviceThreads.add(deviceThread);
                    }
                }
                else
                    RADIOLog.e(TAG, "Failed to connect to a USB device");
            }

            // wait for device threads to complete
            for(DeviceProcessThread t : deviceThreads)
                while(t.isAlive())
                try
                {
                    // Each join returns only after kill has set that thread's flag. If
                    // interrupted, the join is tried again until the thread has ended.
                    t.join();
                }catch (InterruptedException ignored) {}

            // disconnect from all devices
            for(int i=0; i<numOfDevices; i++)
                radio2.closeDevice(i);
        }

        /**
         * Will call processIncomingData() until connected or a timeout occurs
         *
         * @param deviceNum virtual device number
         */
        private void processUntilConnected(int deviceNum)
        {
            // The timeout counts loop passes, not milliseconds: at most 1000 calls to
            // processIncomingData. On timeout the caller checks the state itself.
            long timeout = 1000;
            while(radio2.getDeviceState(deviceNum) != 6)
            {
                if(timeout-- <= 0)
                    break;
                radio2.processIncomingData(deviceNum);
            }
        }
    }
}
