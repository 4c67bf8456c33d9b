/*
 * Checked exception that carries only the message string given to Exception.
 */
package edu.sellania.smetzger.j3d.loaders;

public class LoaderException extends Exception
  {
  public LoaderException(String errMesg)
    {
    super(errMesg);
    }
  };
