/*
 * Finds the device's position for the radar feature and turns it into a town name. The constructor
 * picks a provider (GPS first, then network), asks the LocationManager for updates and copies the
 * last known fix into the public latitude and longitude fields. geocode and getLocalityName then
 * work from those fields. Although it extends Service, it is created directly with a context,
 * which also backs the dialog built in showGpsDialog.
 */
package com.tools.radar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import org.telegram.messenger.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationService extends Service implements LocationListener {
  protected LocationManager locationManager;
  final Context context; 
  boolean gpsEnabled = false;
  boolean networkEnabled = false;
  boolean providerFound = false;
  /**
   * Stays 0.0 until a last known fix exists; updateCoordinates is the only writer.
   */
  public double latitude; 
  public double longitude;
  private String provider;
  Location lastLocation;
  private static String logTag = "com.tools.radar.a";
  int maxGeocodeResults = 1;

  public LocationService(Context context) {
    this.context = context;
    startLocationUpdates();
  }
  
  public List<Address> geocode(Context context){
    List<Address> addresses = null; 
    // Without a fix there is nothing to look up, so the method returns null, as it also does when
    // the Geocoder throws IOException.
    if (lastLocation != null){
      Geocoder geocoder = new Geocoder(context,Locale.ENGLISH);
      try {
         addresses = geocoder.getFromLocation(latitude,longitude,maxGeocodeResults);
	  } 
      catch (IOException e) {
         Log.e(logTag, "Impossible to connect to Geocoder", e);
      } 
    }
    return addresses;
  }
  
  @SuppressLint("MissingPermission")
  public void startLocationUpdates() {
    try{
      locationManager = (LocationManager) this.context.getSystemService(LOCATION_SERVICE);  
      gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);  
        
      // GPS wins when both providers are on; providerFound drives hasProvider, which decides
      // whether RadarSettingsFragment posts a location or shows the GPS dialog.
      if (gpsEnabled) {
        providerFound = true;
        Log.d(logTag, "Application use GPS Service");
        provider = LocationManager.GPS_PROVIDER;
      } 
      else if(networkEnabled){
        providerFound = true;
        Log.d(logTag, "Application use Network State to get GPS coordinates");
        provider = LocationManager.NETWORK_PROVIDER;
      }
      if(!provider.isEmpty()){
        // Asks for updates at most every 60000 ms and 10 m, until the first one comes.
        locationManager.requestLocationUpdates(provider, 60000, 10, this);
        if(locationManager != null){
          // The cached fix is read at once so the coordinates are usable before any update
          // arrives; when it is null they keep their previous values.
          lastLocation = locationManager.getLastKnownLocation(provider);
          updateCoordinates();
        }
      }
    }  
    catch (Exception e) {
      // Any exception during setup is only logged; fields keep whatever was set before it was
      // thrown.
      Log.e(logTag, "Impossible to connect to LocationManager", e);
    }
  }
  
  public String getLocalityName(Context ctx){
    String cityName = null;
    List<Address> gcd = geocode(ctx);
    // A null or empty result gives null; getLocality itself may also return null for the first
    // address.
    if (gcd != null && gcd.size() > 0) {
	  cityName =  gcd.get(0).getLocality();
    }
    return cityName;    
  }  

  public void updateCoordinates(){
      if(lastLocation != null){
          latitude = lastLocation.getLatitude();
          longitude = lastLocation.getLongitude();
      }
  }
  
  public boolean hasProvider(){
    return providerFound;
  }

  public void showGpsDialog(){
     
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
    alertDialog.setTitle(R.string.GPSAlertDialogTitle);
    alertDialog.setMessage(R.string.GPSAlertDialogMessage);
    alertDialog.setPositiveButton(R.string.action_settings, new LocationSettingsClickListener(this));
    alertDialog.setNegativeButton(R.string.Cancel, new CancelClickListener(this));
    alertDialog.show();   

  }

  @Override
  public void onLocationChanged(Location location) {
    // The delivered Location is not copied into lastLocation, so latitude and longitude stay as
    // read at construction.
    locationManager.removeUpdates(this);
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
