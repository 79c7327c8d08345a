/*
 * Runs as a foreground service that receives GPS fixes and passes each one to the shared map data
 * object held by the application. onStartCommand must run first: it fetches that data object,
 * registers this service with it, posts a silent notification with startForeground, and then
 * GPS_Rcv_Start registers this service as the location listener. Each fix then arrives in
 * onLocationChanged and is forwarded unchanged. onDestroy removes the listener and clears the
 * registration, so the data object does not keep a destroyed service.
 */
package elroro.android.boatnavi_20200103;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

///////////////////////////////////////////////////////////////////////////////////////////////////
public class SRV_Location extends Service implements LocationListener
{

    boolean m_Rquested = false;
    /**
     * Application context taken in onCreate; onStartCommand uses it for the app name, the pending
     * intent and the notification system service.
     */
    private Context m_Context;
    /**
     * First set in onCreate and fetched again in GPS_Rcv_Start. SVR_GPS_Stop sets it to null after
     * removing updates, so a second stop call does nothing.
     */
    private LocationManager m_Location_MGR;
    /**
     * Null until onStartCommand runs; SVR_GPS_Enable_Check and onLocationChanged call it without a
     * null check.
     */
    private MAP2_DATA m_MainData;

    /////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate()  //サービス生成時呼ばれる
    {
        Log.d("\t⑩★★SRV_Location>", "onCreate()");
        super.onCreate();

        m_Context = getApplicationContext();
        m_Location_MGR = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

    }   //onCreate()

    /////////////////////////////////////////////////////////////////////////////
    @Override   //ノテフィケーション登録
    public int onStartCommand(Intent ex_Intent, int ex_Flags, int ex_StartId)
    {
        Log.d("\t⑩★★SRV_Location>", "onStartCommand()");
        APP_BoatNAVI app = (APP_BoatNAVI) this.getApplication();
        m_MainData = app.MAIN_DATA_Get();
        // Lets the data object reach this service; onDestroy sets it back to null.
        m_MainData.SVRC_Actvty_Set(this);

        // NotificationChannelのID
        String CHANNEL_ID = "default";
        // NotificationChannel名
        String CHANNEL_NAME = m_Context.getString(R.string.app_name);

        // A tap opens the map screen. With request code 0 and FLAG_UPDATE_CURRENT, a repeat start
        // reuses the earlier pending intent instead of adding a new one.
        PendingIntent contentIntent = PendingIntent
                .getActivity(m_Context, 0, new Intent(m_Context, MapsActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) m_Context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel again with the same ID on a repeat start does not add a second
        // channel.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Silent Notification");
        // 通知音を消さないと毎回通知音が出てしまう
        notificationChannel.setSound(null, null);
        // 通知ランプを消す
        notificationChannel.enableLights(false);
        notificationChannel.setLightColor(Color.BLUE);
        // 通知バイブレーション無し
        notificationChannel.enableVibration(false);

        // Without a notification manager, no notification is posted and the service is not put in
        // the foreground, but GPS start still runs below.
        if (notificationManager != null)
        {
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(m_Context, CHANNEL_ID)
                    .setContentTitle(CHANNEL_NAME)
                    .setSmallIcon(R.drawable.ic_boatnavi_srvc_512)
                    .setContentText("GPS")
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setWhen(System.currentTimeMillis())

                    .build();

            // Notification ID 1 marks the service as foreground; a repeat start with the same ID
            // replaces the notification rather than adding one.
            startForeground(1, notification);
        }/*if (notificationManager != null)*/
        
        //ＧＰＳ受信並行処理に入る
        GPS_Rcv_Start();

        // If the system kills the process, the service is not restarted on its own, so fixes stop
        // until something starts it again.
        return (START_NOT_STICKY);
    }
    /////////////////////////////////////////////////////////////////////////////

    protected void GPS_Rcv_Start()
    {
        Log.d("\t⑩★★GPS_Rcv_Start()>", "GPS_Rcv_Start()");

        //1. LocationManagerクラスのインスタンスを取得
        m_Location_MGR = (LocationManager) this.getSystemService(LOCATION_SERVICE);

        //2. マネージャの取得チェック
        if ( m_Location_MGR == null )
        {
            Log.d("\t⑩★★GPS_Rcv_Start()>", "(×)マネージャの取得に失敗しました");
            return;
        }/*if ( m_Location_MGR == null )*/

        //３.GPSが使用可能かチェック
        if ( !m_Location_MGR.isProviderEnabled(LocationManager.GPS_PROVIDER) )
        {
            Log.d("\t⑩★★GPS_Rcv_Start()>", "(×)GPSが無効です");

            //ＧＰＳ有効化操作
            SVR_GPS_Enable_Check();

        }/*if ( !m_Location_MGR.i*/
        
        //----------------------------------------------------------------
        //.ここの中で権限を確認して、リクエストを出す
        //----------------------------------------------------------------
        if ( m_Location_MGR != null )
        {
            try
            {
                // Only fine location is checked here; without it the method returns with no
                // listener registered, while the service stays running.
                if (ActivityCompat.checkSelfPermission
                        ( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED)
                {
                    Log.d("\t⑩★★GPS_Rcv_Start()>", "GPS_Rcv_Start()         ActivityCompat.checkSelfPermission");
                    return;
                }/*if (ActivityCompat#1*/

                // The provider is asked for fixes at intervals of about 2000 ms and 1 m, with this
                // service as listener. Callbacks run on the main thread's looper because the
                // service calls this from there.
                m_Location_MGR.requestLocationUpdates
                        (
                             LocationManager.GPS_PROVIDER     //GPSプロバイダ
                            ,2000       //通報時間間隔・・・2s
                            ,1          //送信距離間隔・・・1M
                            ,this       //ロケーションリスナー
                        );

                Log.d("\t⑩★★GPS_Rcv_Start()>", "◆◆◆◆◆◆requestLocationUpdates()◆◆◆◆◆◆");
            }/*try*/
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
        }/*if ( m_Location_MGR != null )*/
        else
        {
            Log.d("\t⑩★★SRV_Location>", "GPS_Rcv_Start()  m_Location_MGR == null");
        }

    }/*protected void GPS_Rcv_Start( )*/

    //============================================================================================================================
    private void SVR_GPS_Enable_Check()
    {
        Log.d("\t⑩★★SRV_Location>", "SVR_GPS_Enable_Check()");
        // Needs m_MainData, so it only works after onStartCommand has set it.
        m_MainData.GPS_Enable_Check();
        
        
    }/*private void SVR_GPS_Enable_Check( )*/
    //============================================================================================================================
    @Override
    public void onLocationChanged(Location ex_location)  //位置情報の変化
    {
        Log.d("\t\u2469\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605SRV_Location>",
                "onLocationChanged()");
        // No copy of the fix is kept in this service.
        m_MainData.SRVS_Location_Changed(ex_location);
    }
    //============================================================================================================================
    @Override
    public void onProviderDisabled(String provider)
    {
        Log.d("\t⑩★★SRV_Location>", "onProviderDisabled()");

    }
    //============================================================================================================================
    @Override
    public void onProviderEnabled(String provider)
    {
        Log.d("\t⑩★★SRV_Location>", "onProviderEnabled()");

    }
    //============================================================================================================================
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
        Log.d("\t⑩★★SRV_Location>", "onStatusChanged()");

    }
    //============================================================================================================================
    private void SVR_GPS_Stop()
    {
        Log.d("\t⑩★★SRV_Location>",
                "SVR_GPS_Stop()\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605停止");

        if ( m_Location_MGR != null )
        {
            // Returns early only when both fine and coarse permission are missing; the listener
            // and the manager field then stay as they were.
            if( (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                ) { return; }
            m_Location_MGR.removeUpdates(this);
            m_Location_MGR = null;
        }/*if ( m_Location_MGR != null )*/

    }/*private void SVR_GPS_Stop( )*/

    //============================================================================================================================
    @Override
    public void onDestroy()
    {
        Log.d("\t⑩★★SRV_Location>", "onDestroy()");
        super.onDestroy();
        
        //ＧＰＳ受信を停止
        SVR_GPS_Stop();
        //メインデータからの参照を外す
        if (m_MainData != null) m_MainData.SVRC_Actvty_Set(null);

    }

    //============================================================================================================================
    @Override
    public IBinder onBind(Intent intent)
    {
        Log.d("\t⑩★★SRV_Location>", "onBind()");
        // Returning null means this service can only be started, not bound.
        return null;
    }

}/*public class SRV_Location extends Service implements LocationListener*/
