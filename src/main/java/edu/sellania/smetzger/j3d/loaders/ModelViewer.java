package edu.sellania.smetzger.j3d.loaders;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows the .obj or .nff file named on the command line in a window.
 */
public class ModelViewer
  {
  public static void main(String[] args)
    {
    // args[0] is both the window title and the file read; with no argument this throws before any
    // window exists.
    Frame frame = new Frame(args[0]);
    UniverseCanvas canvas = new UniverseCanvas();
    frame.add(canvas);
    frame.setSize(600, 600);
    frame.addWindowListener(new WindowAdapter()
      {
      public void windowClosing(WindowEvent e)
        {
        System.exit(0);
        }
      });
    canvas.readFile(args[0]);
    frame.setVisible(true);
    }
  };
